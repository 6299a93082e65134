/*
 * Places child 0 as the main content and child 1 as a panel over the bottom of the layout. The
 * panel's position comes from its current state alone, and it jumps between positions without
 * animating. setPanelState stores the new state, requests a layout and then notifies each
 * listener, first with the slide offset of the new state and then with the state change. onMeasure
 * and onLayout both compute the panel's visible height from that state on the next pass. A tap on
 * the drag view and a tap on the main content both lead into setPanelState or the fade listener.
 */
package com.alvolia.slidingPanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout of two children: the main content, and a panel that slides up over it from the bottom.
 * The panel shows panelHeight pixels when collapsed, anchorPoint of the height when anchored, all
 * of it when expanded, and nothing when hidden. A tap on the drag view moves it between collapsed
 * and expanded while the layout is enabled.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Notified in the order they were added. setPanelState loops over a copy, so a listener that
     * adds another listener during a callback does not break the loop.
     */
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    /**
     * Collapsed height in pixels; it also caps how much height the main content gives up.
     */
    private int panelHeight;
    /**
     * Fraction of the layout height shown when ANCHORED; its default of 1 makes ANCHORED look the
     * same as EXPANDED. No range is enforced: for example, 1.5 on a 1000 px layout gives a panel
     * top of -500.
     */
    private float anchorPoint = 1f;
    private View dragView;
    private OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 68 dp to pixels, with the cast dropping any fraction; at a density of 2.0 this
        // gives 136 px.
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
    }

    public void setDragView(View view) {
        // Removes the old view's click listener first, so a replaced drag view stops toggling the
        // panel.
        if (dragView != null) dragView.setOnClickListener(null);
        dragView = view;
        if (dragView != null) {
            dragView.setOnClickListener(v -> {
                if (isEnabled()) {
                    // EXPANDED or ANCHORED collapse; COLLAPSED or HIDDEN expand. A disabled layout
                    // ignores the tap.
                    setPanelState(state == PanelState.EXPANDED || state == PanelState.ANCHORED
                            ? PanelState.COLLAPSED : PanelState.EXPANDED);
                }
            });
        }
    }

    /** 0 makes the whole panel the drag view. */
    public void setDragView(int dragViewResId) {
        // findViewById searches this layout's descendants; with 0 and fewer than two children
        // getPanel returns null, which just clears the drag view.
        setDragView(dragViewResId == 0 ? getPanel() : findViewById(dragViewResId));
    }

    /**
     * Takes effect at the next layout pass, because unlike setPanelHeight it requests no layout
     * itself.
     */
    public void setAnchorPoint(float anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public void setPanelHeight(int px) {
        panelHeight = px;
        // Requests a layout so the new height changes both the collapsed strip and the main
        // content's height.
        requestLayout();
    }

    public void setPanelState(PanelState newState) {
        // No listener is called for a null state, for DRAGGING (which this method never sets) or
        // for a repeat of the current state.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        PanelState previous = state;
        state = newState;
        requestLayout();
        View panel = getPanel();
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            // The offset comes from the new state, because state was already replaced above.
            listener.onPanelSlide(panel, slideOffset());
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    /** Called when the main content is tapped while the panel is open. */
    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
        // Looks the main child up once, so calling this before children are added attaches
        // nothing; it also replaces any click listener that child already had.
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null) {
            main.setOnClickListener(v -> {
                // Taps on the main content reach the listener only while the panel is EXPANDED or
                // ANCHORED.
                if (fadeOnClickListener != null && (state == PanelState.EXPANDED || state == PanelState.ANCHORED)) {
                    fadeOnClickListener.onClick(v);
                }
            });
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * COLLAPSED and HIDDEN both report 0, so listeners cannot tell them apart by the offset alone.
     */
    private float slideOffset() {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            default:
                return 0f;
        }
    }

    /**
     * For a 1000 px layout with panelHeight 136: EXPANDED gives 1000, ANCHORED at 0.5 gives 500,
     * HIDDEN gives 0, and the collapsed case gives 136. The min keeps the collapsed strip within a
     * short layout, for example 100 for a 100 px layout.
     */
    private int visiblePanelHeight(int height) {
        switch (state) {
            case EXPANDED:
                return height;
            case ANCHORED:
                return (int) (height * anchorPoint);
            case HIDDEN:
                return 0;
            default:
                return Math.min(panelHeight, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize drops the measure mode, so the layout always takes the full offered size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int visible = visiblePanelHeight(height);
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null) {
            // Main reserves at most the collapsed strip: at 1000 px with panelHeight 136 it gets
            // 864 whether the panel is collapsed or expanded, because the panel overlays it, and
            // 1000 when HIDDEN.
            main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - Math.min(visible, panelHeight)), MeasureSpec.EXACTLY));
        }
        View panel = getPanel();
        if (panel != null) {
            // AT_MOST lets the panel wrap its content up to the full layout height.
            panel.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null) main.layout(0, 0, r - l, main.getMeasuredHeight());
        View panel = getPanel();
        if (panel != null) {
            // The panel's top sits its visible height above the bottom; for example, ANCHORED at
            // 0.5 on a 1000 px layout gives a top of 500, and HIDDEN gives a top of 1000.
            int top = height - visiblePanelHeight(height);
            // The bottom reaches at least the layout's bottom edge, and further when the panel
            // measured taller than the visible part.
            panel.layout(0, top, r - l, top + Math.max(panel.getMeasuredHeight(), height - top));
            // INVISIBLE rather than GONE keeps the panel measured and laid out while HIDDEN.
            panel.setVisibility(state == PanelState.HIDDEN ? INVISIBLE : VISIBLE);
        }
    }
}
