/*
 * Stateless helper: each call adds a new scroll listener, so calling it twice on one list adds
 * two.
 */
package net.torlevo.android.player.demo.scene.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Closes the soft keyboard as soon as the user starts dragging the list.
 */
public class RecyclerViewUtil {
    public void initScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the switch to a finger drag counts; a settling fling or a scroll set by
                // code leaves the keyboard as it is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) rv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 0 hides the keyboard whichever way it was shown.
                    imm.hideSoftInputFromWindow(rv.getWindowToken(), 0);
                }
            }
        });
    }
}
