/*
 * Builds a single-line EditText inside a frame that starts hidden. showSearch and closeSearch
 * switch the frame's visibility and notify the SearchViewListener. Every text change goes to
 * onQueryTextChange, including the clear that closeSearch performs. Any keyboard editor action
 * goes to onQueryTextSubmit. Either listener may be null, and each call checks for null before
 * using it.
 */
package com.alvolia.materialSearch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search bar that opens from a menu item over the toolbar. Typing reports each change; the
 * keyboard's search key submits.
 */
public class MaterialSearchView extends FrameLayout {

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText searchText;
    private SearchViewListener searchViewListener;
    private OnQueryTextListener onQueryTextListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint("Search");
        // IME_ACTION_SEARCH makes the keyboard show a search key; pressing it reaches the
        // editor-action listener set below.
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the listener sees each keystroke and an empty string when
                // the text is cleared.
                if (onQueryTextListener != null) onQueryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Returning true consumes the action. With no listener, or a listener that returns false,
        // the keyboard handles the key as usual. actionId is not checked, so every editor action
        // submits.
        searchText.setOnEditorActionListener((v, actionId, event) -> onQueryTextListener != null
                && onQueryTextListener.onQueryTextSubmit(searchText.getText().toString()));
        // Because the view starts hidden, the first showSearch call reveals it and fires
        // onSearchViewShown.
        setVisibility(GONE);
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    /** The item opens the search bar when tapped. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            showSearch();
            // Returning true marks the click as handled, so the menu does not process it any
            // further.
            return true;
        });
    }

    public void showSearch() {
        // If the bar is already shown, it returns without refocusing or notifying, so
        // onSearchViewShown fires once per opening.
        if (getVisibility() == VISIBLE) return;
        setVisibility(VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    public void closeSearch() {
        if (getVisibility() != VISIBLE) return;
        // Clearing the text before hiding sends one last onQueryTextChange with empty text to the
        // query listener.
        searchText.setText(null);
        setVisibility(GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }
}
