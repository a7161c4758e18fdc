/*
 * Adapts View.OnClickListener to ItemClickCallback, passing the stored position and clicked view
 * on each click.
 */
package app.ui.clicklistener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickListener.ItemClickCallback callback;
    /**
     * Fixed at construction and passed unchanged to every callback.
     */
    final int position;


    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
