/*
 * Drives a magnifier screen's layout from a MagnifyingGlass object. It marks which of five mode
 * buttons matches the observable zoomLevel, wires the back button and the mode buttons to click
 * handlers, and pushes a frame below the status bar. Dirty bits record what changed: 0x1 when
 * zoomLevel reports a change, 0x2 when a new MagnifyingGlass is set, and 0x4 for a full
 * invalidation. setMagnifyingGlass and the zoomLevel listener set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, registers the zoomLevel listener
 * again and updates only the views whose inputs changed.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.MagnifyingGlass;
import com.jalrovan.tool.R;
import com.lhl.databinding.BindData;

public class MagnifyingGlassBindingImpl extends MagnifyingGlassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 8 to 13 of the bindings array; slots 0 to 7 are not in this
        // map. Because 13 is the highest index, the array size of 14 passed to mapBindings must
        // cover it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(com.jalrovan.tool.R.id.vb, 9);
        sViewsWithIds.put(com.jalrovan.tool.R.id.svg, 10);
        sViewsWithIds.put(com.jalrovan.tool.R.id.surface, 11);
        sViewsWithIds.put(com.jalrovan.tool.R.id.iv_oval, 12);
        sViewsWithIds.put(com.jalrovan.tool.R.id.ll_menu, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView modeButton0;
    @NonNull
    private final android.widget.TextView modeButton1;
    @NonNull
    private final android.widget.TextView modeButton2;
    @NonNull
    private final android.widget.TextView modeButton3;
    @NonNull
    private final android.widget.TextView modeButton4;

    /**
     * Starts all-ones, but invalidateAll in the constructor replaces it with 0x4. The first pass
     * therefore sets the margin, the click handlers and the button styles.
     */
    private long mDirtyFlags = -1L;

    public MagnifyingGlassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MagnifyingGlassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single zoomLevel registration
        // at slot 0. The views handed to the base class become its fields, such as frameLayout
        // used below.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (com.zaldelix.camera.CameraView) bindings[11]
                , (com.lhl.databinding.widget.ShapeViewGroup) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
        );
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.backButton.setTag(null);
        this.modeButton0 = (android.widget.TextView) bindings[3];
        this.modeButton0.setTag(null);
        this.modeButton1 = (android.widget.TextView) bindings[4];
        this.modeButton1.setTag(null);
        this.modeButton2 = (android.widget.TextView) bindings[5];
        this.modeButton2.setTag(null);
        this.modeButton3 = (android.widget.TextView) bindings[6];
        this.modeButton3.setTag(null);
        this.modeButton4 = (android.widget.TextView) bindings[7];
        this.modeButton4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set here, yet that bit falls under both the 0x7 and the 0x6 masks. A
            // full invalidation therefore redoes every section of executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; other ids leave the binding unchanged and return
        // false.
        if (1 == variableId) {
            setMagnifyingGlass((MagnifyingGlass) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMagnifyingGlass(@Nullable MagnifyingGlass MagnifyingGlass) {
        this.magnifyingGlass = MagnifyingGlass;
        synchronized (this) {
            // 0x2 makes the next pass read zoomLevel from the new object and rebind the click
            // handlers. It does not redo the top margin, which depends on 0x4 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the zoomLevel ObservableField registered in executeBindings. It
                // is the only local field, so every other id returns false.
                return onStateChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(androidx.databinding.ObservableField<java.lang.Integer> magnifyingGlassZoomLevel, int fieldId) {
        // Field id 0 means the whole observable changed. Returning true after setting 0x1 lets the
        // base class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter or listener that fires
        // during this pass sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer magnifyingGlassZoomLevelGet = null;
        com.zaldelix.mote.ui.activities.MagnifyingGlass magnifyingGlass = this.magnifyingGlass;
        androidx.databinding.ObservableField<java.lang.Integer> magnifyingGlassZoomLevel = null;
        int magnifyingGlassZoomLevelValue = 0;
        boolean mode0Selected = false;
        boolean mode1Selected = false;
        boolean mode2Selected = false;
        boolean mode3Selected = false;
        boolean mode4Selected = false;
        int mode0TextColor = 0;
        int mode0Background = 0;
        int mode1TextColor = 0;
        int mode1Background = 0;
        int mode2TextColor = 0;
        int mode2Background = 0;
        int mode3TextColor = 0;
        int mode3Background = 0;
        int mode4TextColor = 0;
        int mode4Background = 0;

        // Any of the three bits reaches this block, so the zoom level is read again whenever the
        // value, the owning object or everything changed.
        if ((dirtyFlags & 0x7L) != 0) {


            if (magnifyingGlass != null) {
                // read magnifyingGlass.zoomLevel
                magnifyingGlassZoomLevel = magnifyingGlass.zoomLevel;
            }
            // Registering on every pass moves the listener to the current zoomLevel field. When
            // magnifyingGlass or its field is null, passing null drops any earlier registration.
            updateRegistration(0, magnifyingGlassZoomLevel);


            if (magnifyingGlassZoomLevel != null) {
                // read magnifyingGlass.zoomLevel.get()
                magnifyingGlassZoomLevelGet = magnifyingGlassZoomLevel.get();
            }
            // safeUnbox turns a null Integer into 0, so a null MagnifyingGlass, a null field or an
            // unset value all select mode 0.
            magnifyingGlassZoomLevelValue = androidx.databinding.ViewDataBinding.safeUnbox(magnifyingGlassZoomLevelGet);
            // At most one of the five flags is true. With zoom level 3 only mode3Selected holds; a
            // value outside 0 to 4, such as 7, leaves all five buttons unselected.
            mode1Selected = magnifyingGlassZoomLevelValue == 1;
            mode0Selected = magnifyingGlassZoomLevelValue == 0;
            mode4Selected = magnifyingGlassZoomLevelValue == 4;
            mode3Selected = magnifyingGlassZoomLevelValue == 3;
            mode2Selected = magnifyingGlassZoomLevelValue == 2;


            // Each of these branches ORs a pair of bits into the local copy of the flags,
            // recording whether that button took its selected or unselected path. The stored
            // mDirtyFlags is not touched.
            if ((dirtyFlags & 0x7L) != 0) {
                if (mode1Selected) {
                    dirtyFlags |= 0x100L | 0x100000L;
                } else {
                    dirtyFlags |= 0x80L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (mode0Selected) {
                    dirtyFlags |= 0x1000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x800L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (mode4Selected) {
                    dirtyFlags |= 0x400L | 0x4000L;
                } else {
                    dirtyFlags |= 0x200L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (mode3Selected) {
                    dirtyFlags |= 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (mode2Selected) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }


            // the button of the selected mode gets the highlighted color (resolved from its resource) and
            // background
            mode1TextColor = ((mode1Selected) ? (getColorFromResource(this.modeButton1, com.jalrovan.tool.R.color.color_1F8AFF)) : (getColorFromResource(this.modeButton1, com.jalrovan.tool.R.color.color_69696B)));
            // Backgrounds follow the same choice as the text colors. With zoom level 3,
            // modeButton3 gets bg_nature_fdj_sel and color_1F8AFF, while the other four buttons
            // get bg_nature_fdj_nor and color_69696B.
            mode1Background = ((mode1Selected) ? (com.jalrovan.tool.R.drawable.bg_nature_fdj_sel) : (com.jalrovan.tool.R.drawable.bg_nature_fdj_nor));
            mode0TextColor = ((mode0Selected) ? (getColorFromResource(this.modeButton0, com.jalrovan.tool.R.color.color_1F8AFF)) : (getColorFromResource(this.modeButton0, com.jalrovan.tool.R.color.color_69696B)));
            mode0Background = ((mode0Selected) ? (com.jalrovan.tool.R.drawable.bg_nature_fdj_sel) : (com.jalrovan.tool.R.drawable.bg_nature_fdj_nor));
            mode4Background = ((mode4Selected) ? (com.jalrovan.tool.R.drawable.bg_nature_fdj_sel) : (com.jalrovan.tool.R.drawable.bg_nature_fdj_nor));
            mode4TextColor = ((mode4Selected) ? (getColorFromResource(this.modeButton4, com.jalrovan.tool.R.color.color_1F8AFF)) : (getColorFromResource(this.modeButton4, com.jalrovan.tool.R.color.color_69696B)));
            mode3Background = ((mode3Selected) ? (com.jalrovan.tool.R.drawable.bg_nature_fdj_sel) : (com.jalrovan.tool.R.drawable.bg_nature_fdj_nor));
            mode3TextColor = ((mode3Selected) ? (getColorFromResource(this.modeButton3, com.jalrovan.tool.R.color.color_1F8AFF)) : (getColorFromResource(this.modeButton3, com.jalrovan.tool.R.color.color_69696B)));
            mode2TextColor = ((mode2Selected) ? (getColorFromResource(this.modeButton2, com.jalrovan.tool.R.color.color_1F8AFF)) : (getColorFromResource(this.modeButton2, com.jalrovan.tool.R.color.color_69696B)));
            mode2Background = ((mode2Selected) ? (com.jalrovan.tool.R.drawable.bg_nature_fdj_sel) : (com.jalrovan.tool.R.drawable.bg_nature_fdj_nor));
        }
        // Only a full invalidation moves the frame below the status bar. The margin is set after
        // construction or after invalidateAll, never on a zoom change or an object change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindData.setTopMargin(this.frameLayout, com.lhl.screen.ScreenManager.getStatusBarHeight());
        }
        // Click handlers are rebound when the MagnifyingGlass is replaced or everything is
        // invalidated. Index 0 goes to the back button and 1 to 5 to the mode buttons in order,
        // and a null object is passed through as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            BindData.bindClick(this.backButton, magnifyingGlass, 0);
            BindData.bindClick(this.modeButton0, magnifyingGlass, 1);
            BindData.bindClick(this.modeButton1, magnifyingGlass, 2);
            BindData.bindClick(this.modeButton2, magnifyingGlass, 3);
            BindData.bindClick(this.modeButton3, magnifyingGlass, 4);
            BindData.bindClick(this.modeButton4, magnifyingGlass, 5);
        }
        // Styles are applied only after all ten values are computed. When no bit in 0x7 is set the
        // local values stay zero, and this guard keeps those zeros from reaching the views.
        if ((dirtyFlags & 0x7L) != 0) {

            this.modeButton0.setTextColor(mode0TextColor);
            BindData.setBackground(this.modeButton0, mode0Background);
            this.modeButton1.setTextColor(mode1TextColor);
            BindData.setBackground(this.modeButton1, mode1Background);
            this.modeButton2.setTextColor(mode2TextColor);
            BindData.setBackground(this.modeButton2, mode2Background);
            this.modeButton3.setTextColor(mode3TextColor);
            BindData.setBackground(this.modeButton3, mode3Background);
            this.modeButton4.setTextColor(mode4TextColor);
            BindData.setBackground(this.modeButton4, mode4Background);
        }
    }
}
