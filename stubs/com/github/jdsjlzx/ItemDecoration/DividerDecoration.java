/*
 * Builds a vertical DividerItemDecoration whose divider is a coloured line of the given height,
 * inset on both sides by the padding.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.drawable.*;
import android.support.v7.widget.DividerItemDecoration;

/** Stand-in for LRecyclerView's DividerDecoration (not served here): a padded coloured line between items. */
public class DividerDecoration extends DividerItemDecoration {

    private DividerDecoration(Context context) { super(context, VERTICAL); }

    public static class Builder {
        private final Context context;
        private final GradientDrawable line = new GradientDrawable();
        private int padding;

        public Builder(Context context) { this.context = context; }

        private int px(int dimenRes) { return context.getResources().getDimensionPixelSize(dimenRes); }

        public Builder setHeight(int dimenRes) { line.setSize(0, px(dimenRes)); return this; }

        public Builder setPadding(int dimenRes) { padding = px(dimenRes); return this; }

        public Builder setColorResource(int colorRes) { line.setColor(context.getResources().getColor(colorRes)); return this; }

        public DividerDecoration build() {
            DividerDecoration decoration = new DividerDecoration(context);
            decoration.setDrawable(new InsetDrawable(line, padding, 0, padding, 0));
            return decoration;
        }
    }
}
