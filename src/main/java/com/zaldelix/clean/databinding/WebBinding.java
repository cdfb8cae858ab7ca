/*
 * Keeps a web screen's views in step with a Web object: the title text, the URL loaded into the
 * VideoWebView, its client and JS listener, and the visibility of the content area. Observable
 * fields and setWeb mark bits in mDirtyFlags under the object's lock. executeBindings takes and
 * clears those bits, rereads only the matching fields, re-registers their observers and pushes the
 * values to the views. Construction maps five views and then calls invalidateAll, so the first
 * pass sets everything.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.Web;
import com.tencent.smtt.sdk.VideoWebView;
import com.tencent.smtt.sdk.VideoWebView.JsListener;
import com.tencent.smtt.sdk.WebViewClient;

public class WebBinding extends WebBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final ConstraintLayout contentLayout;
	@NonNull
	private final ImageView backImage;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final VideoWebView webView;
	/**
	 * Bits: 1 title, 2 url, 4 jsListener, 8 contentVisible, 0x10 the web variable, 0x20 full
	 * invalidation. It starts with every bit set, though the constructor's invalidateAll replaces
	 * that with 0x20.
	 */
	private long mDirtyFlags = -1L;

	public WebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
		// Five views are pulled from the layout into an array whose order the private constructor
		// relies on.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
						sViewsWithIds));
	}

	/**
	 * Only a whole-value change (BR._all) sets the bit. Returning true makes the binding
	 * schedule a rebind; other field ids are ignored. The three handlers below follow the same
	 * rule.
	 */
	private boolean onChangeActivityJsListener(final ObservableField<JsListener> AppFieldActivityJsListener, final int fieldId) {
		if(fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeActivityMyTitle(final ObservableField<String> AppFieldActivityMyTitle, final int fieldId) {
		if(fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeActivityUrl(final ObservableField<String> AppFieldActivityUrl, final int fieldId) {
		if(fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeActivityContentVisible(final ObservableBoolean AppFieldActivityContentVisible, final int fieldId) {
		if(fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared in one locked step, so a change that arrives during the
		// pass sets a fresh bit for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final Web web = this.web;
		String activityMyTitleGet = null;
		WebViewClient handlerValue = null;
		String activityUrlGet = null;
		JsListener activityJsListenerGet = null;
		int activityContentVisibleGetIfActivityContentVisibleGetContentLayoutAndroidVisibleVisibleContentLayoutAndroidVisibleGone = 0;
		boolean activityContentVisibleGet = false;
		final boolean webIsNotNull = web != null;
		// Every mask includes 0x10 and 0x20, so a new Web or invalidateAll rereads all fields. A
		// single field change, e.g. url setting 2, matches only 0x32 and reloads the page without
		// touching the title.
		if((dirtyFlags & 0x3fL) != 0) {
			if((dirtyFlags & 0x31L) != 0) {
				// read activity.myTitle.get()
				androidx.databinding.ObservableField<String> activityMyTitle = null;
				if(web != null) {
					// read activity.myTitle
					activityMyTitle = web.myTitle;
				}
				// Registers the title observer at slot 0, which onFieldChange routes to
				// onChangeActivityMyTitle; passing null when web is null leaves nothing observed
				// at that slot.
				updateRegistration(0, activityMyTitle);
				if(activityMyTitle != null) {
					// read activity.myTitle.get()
					activityMyTitleGet = activityMyTitle.get();
				}
			}
			// The client is a plain field, not observable, so it is refreshed only when web is
			// replaced or everything is invalidated.
			if((dirtyFlags & 0x30L) != 0) {
				if(webIsNotNull) {
					handlerValue = web.client;
				}
			}
			if((dirtyFlags & 0x32L) != 0) {
				// read activity.url
				androidx.databinding.ObservableField<String> activityUrl = null;
				if(web != null) {
					// read activity.url
					activityUrl = web.url;
				}
				updateRegistration(1, activityUrl);
				if(activityUrl != null) {
					// read activity.url.get()
					activityUrlGet = activityUrl.get();
				}
			}
			if((dirtyFlags & 0x34L) != 0) {
				// read activity.jsListener
				androidx.databinding.ObservableField<JsListener> activityJsListener = null;
				if(web != null) {
					// read activity.jsListener
					activityJsListener = web.jsListener;
				}
				updateRegistration(2, activityJsListener);
				if(activityJsListener != null) {
					// read activity.jsListener.get()
					activityJsListenerGet = activityJsListener.get();
				}
			}
			if((dirtyFlags & 0x38L) != 0) {
				// read activity.contentVisible
				androidx.databinding.ObservableBoolean activityContentVisible = null;
				if(web != null) {
					// read activity.contentVisible
					activityContentVisible = web.contentVisible;
				}
				updateRegistration(3, activityContentVisible);
				if(activityContentVisible != null) {
					// read activity.contentVisible.get()
					activityContentVisibleGet = activityContentVisible.get();
				}
				if((dirtyFlags & 0x38L) != 0) {
					if(activityContentVisibleGet) {
						dirtyFlags |= 0x80L;
					}
					else {
						dirtyFlags |= 0x40L;
					}
				}


				// read activity.contentVisible.get() ? View.VISIBLE : View.GONE
				activityContentVisibleGetIfActivityContentVisibleGetContentLayoutAndroidVisibleVisibleContentLayoutAndroidVisibleGone = ((activityContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
		}
		// contentVisible false yields GONE, so the content area takes no space in the layout
		// rather than just being hidden.
		if((dirtyFlags & 0x38L) != 0) {
			// read activity.contentVisible.get() ? View.VISIBLE : View.GONE
			this.contentLayout.setVisibility(activityContentVisibleGetIfActivityContentVisibleGetContentLayoutAndroidVisibleVisibleContentLayoutAndroidVisibleGone);
		}
		// The back image and WebViewClient depend only on the web reference itself, hence the 0x30
		// mask.
		if((dirtyFlags & 0x30L) != 0) {
			com.lhl.databinding.BindData.bindClick(this.backImage, web, 0);
			webView.setWebViewClient(handlerValue);
		}
		if((dirtyFlags & 0x31L) != 0) {
			// read activity.myTitle.get()
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, activityMyTitleGet);
		}
		if((dirtyFlags & 0x34L) != 0) {
			// read activity.jsListener.get()
			webView.setJsListener(activityJsListenerGet);
		}
		if((dirtyFlags & 0x32L) != 0) {
			// Runs whenever url or web changes, so replacing web reloads the page even if the URL
			// string is the same; a null web passes a null URL.
			com.tencent.smtt.sdk.VideoWebView.loadUrl(this.webView, activityUrlGet);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assignment, not OR: 0x20 alone is enough because every mask in executeBindings tests
			// it.
			mDirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
		// reports no change.
		switch(localFieldId) {
		case 0 :
			return onChangeActivityMyTitle((androidx.databinding.ObservableField<String>)object, fieldId);
		case 1 :
			return onChangeActivityUrl((androidx.databinding.ObservableField<String>)object, fieldId);
		case 2 :
			return onChangeActivityJsListener((androidx.databinding.ObservableField<JsListener>)object, fieldId);
		case 3 :
			return onChangeActivityContentVisible((androidx.databinding.ObservableBoolean)object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable)  {
		boolean variableSet = true;
		// Only the activity variable is accepted; any other id leaves the binding untouched and
		// returns false.
		if(BR.activity == variableId) {
			setWeb((Web)variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setWeb(@Nullable final Web Web) {
		// The reference is stored before the bit is set, so the scheduled pass reads the new
		// object.
		this.web = Web;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.activity);
		super.requestRebind();
	}

	private WebBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Four observable slots, one per updateRegistration index 0 to 3.
		super(bindingComponent, root, 4
		);
		// Indexes follow the mapBindings order; each view's tag is reset to null once the view is
		// captured.
		this.rootLayout = (LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.contentLayout = (ConstraintLayout)bindings[1];
		this.contentLayout.setTag(null);
		this.backImage = (ImageView)bindings[2];
		this.backImage.setTag(null);
		this.titleText = (TextView)bindings[3];
		this.titleText.setTag(null);
		this.webView = (VideoWebView)bindings[4];
		this.webView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
