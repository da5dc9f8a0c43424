/*
 * Reporter list adapter that is filled once at construction from the given list and shows each
 * reporter's name. It turns the base item-click callback into a click listener that receives only
 * the reporter.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterAdapter extends BaseRecyclerAdapter<ReporterArrBean> {

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean reporter);
    }

    public ReporterAdapter(Context context, List<ReporterArrBean> reporters) {
        super(context);
        setData(true, reporters);
    }

    /**
     * This replaces any earlier item-click listener. The cast is needed because the base listener
     * interface is used without its type argument.
     */
    public void setOnReporterClickListener(OnReporterClickListener listener) { setOnItemClickListener((position, item) -> listener.onReporterClick((ReporterArrBean) item)); }

    @Override
    protected int getLayoutId(int viewType) { return R.layout.item_reporter; }

    @Override
    protected void bind(Holder holder, ReporterArrBean item, int position) { ((TextView) holder.get(android.R.id.text1)).setText(item.getReporterName()); }
}
