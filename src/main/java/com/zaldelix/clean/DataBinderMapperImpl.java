/*
 * Maps Android layout resource ids to the data-binding classes that wrap their inflated views, and
 * translates between view tags, layout ids and binding-variable ids. getDataBinder turns an
 * R.layout id into a dense internal id from 1 to 56 through LAYOUT_ID_MAP. It then requires the
 * root view to carry a tag and hands off to one of two factory methods, picked by which block of
 * 50 the internal id falls in. Each factory checks that the tag names the same layout before
 * building the binding, and throws IllegalArgumentException on a mismatch. getLayoutId and
 * convertBrIdToString only read two static tables, and collectDependencies returns five other
 * mapper instances to be used alongside this one.
 */
package com.zaldelix.clean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.databinding.ImageInfoBindingImpl;
import com.zaldelix.clean.databinding.PhotoInfoBindingImpl;
import com.zaldelix.clean.databinding.AdapterSelectScreenBinding;
import com.zaldelix.clean.databinding.AdapterSelectVideoBinding;
import com.zaldelix.clean.databinding.AdapterSubscribeBinding;
import com.zaldelix.clean.databinding.AdapterUserCenterBinding;
import com.zaldelix.clean.databinding.AdapterVideoBinding;
import com.zaldelix.clean.databinding.DialogCancelRightBinding;
import com.zaldelix.clean.databinding.DialogCpuHotBinding;
import com.zaldelix.clean.databinding.DialogDeleteBinding;
import com.zaldelix.clean.databinding.DialogImageLimitBinding;
import com.zaldelix.clean.databinding.DialogLoadingBinding;
import com.zaldelix.clean.databinding.ActivitySettingBinding;
import com.zaldelix.clean.databinding.DialogPermissionBinding;
import com.zaldelix.clean.databinding.ActivityCleanVideoMainBinding;
import com.zaldelix.clean.databinding.ActivitySplashBinding;
import com.zaldelix.clean.databinding.DialogActionsBinding;
import com.zaldelix.clean.databinding.SubscribeListBinding;
import com.zaldelix.clean.databinding.FragmentGuide1Binding;
import com.zaldelix.clean.databinding.ActivityFastCleanCompletedBinding;
import com.zaldelix.clean.databinding.FragmentGuide2Binding;
import com.zaldelix.clean.databinding.ActivityVideoCleanCompletedBinding;
import com.zaldelix.clean.databinding.FragmentHomeBinding;
import com.zaldelix.clean.databinding.ActivityVideoCleaningBindingImpl;
import com.zaldelix.clean.databinding.FragmentSetBinding;
import com.zaldelix.clean.databinding.ActivityPayBinding;
import com.zaldelix.clean.databinding.WebBinding;
import com.zaldelix.clean.databinding.ActivityWeiXinCleaningQfBinding;
import com.zaldelix.clean.databinding.ActivityQqCleaningQfBinding;
import com.zaldelix.clean.databinding.ActivityWeiXinScanQfBinding;
import com.zaldelix.clean.databinding.ActivityFastCleaningBinding;
import com.zaldelix.clean.databinding.ConfigurationBindingImpl;
import com.zaldelix.clean.databinding.AdapterCpuBinding;
import com.zaldelix.clean.databinding.ActivityGuide1Binding;
import com.zaldelix.clean.databinding.ActivityScreenCleanCompletedBinding;
import com.zaldelix.clean.databinding.ActivityImageCleanCompletedBinding;
import com.zaldelix.clean.databinding.ActivityCpuListBinding;
import com.zaldelix.clean.databinding.ActivityCpuScanBinding;
import com.zaldelix.clean.databinding.ActivityMainBinding;
import com.zaldelix.clean.databinding.ActivityScreenCleaningBinding;
import com.zaldelix.clean.databinding.ActivityGuideCompletedBinding;
import com.zaldelix.clean.databinding.ActivityNewMainBinding;
import com.zaldelix.clean.databinding.ActivitySelectScreenBinding;
import com.zaldelix.clean.databinding.ActivityImageCleaningBinding;
import com.zaldelix.clean.databinding.ActivityPushBinding;
import com.zaldelix.clean.databinding.ActivitySelectPhotoBindingImpl;
import com.zaldelix.clean.databinding.ActivityCpuCompletedBinding;
import com.zaldelix.clean.databinding.ActivityGuideBinding;
import com.zaldelix.clean.databinding.ActivityCleanImageMainBinding;
import com.zaldelix.clean.databinding.CleanCompleteBinding;
import com.zaldelix.clean.databinding.FunctionItemBinding;
import com.zaldelix.clean.databinding.GuideBindingImpl;
import com.zaldelix.clean.databinding.ActivityQqScanQfBinding;
import com.zaldelix.clean.databinding.AdapterHomeBinding;
import com.zaldelix.clean.databinding.ActivitySelectVideoBinding;
import com.zaldelix.clean.databinding.TipDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled in static initializers, so any number
 * of instances share the same lookups and the methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout id, valued by the internal LAYOUT_ constants. SparseIntArray.get returns 0
     * for a missing key, so the internal ids start at 1 and a result of 0 means the layout is not
     * handled here. The 55 is only an initial capacity; the array grows to hold all 56 entries.
     */
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(55);
    // LAYOUT
    private static final int LAYOUT_ACTIVITYCLEANCOMPLETEQF = 1;

    /**
     * The internal ids run densely from 1 upward in the same order as the static block and the
     * switch cases. The id also picks the factory method: ids 1 to 50 go to createBindingGroupOne
     * and 51 and up go to createBindingGroupTwo.
     */
    private static final int LAYOUT_ACTIVITYCLEANIMAGEMAIN = 2;

    private static final int LAYOUT_ACTIVITYCLEANVIDEOMAIN = 3;

    private static final int LAYOUT_ACTIVITYCPUCOMPLETED = 4;

    private static final int LAYOUT_ACTIVITYCPULIST = 5;

    private static final int LAYOUT_ACTIVITYCPUSCAN = 6;

    private static final int LAYOUT_ACTIVITYFASTCLEANCOMPLETED = 7;

    private static final int LAYOUT_ACTIVITYFASTCLEANING = 8;

    private static final int LAYOUT_ACTIVITYGUIDE = 9;

    private static final int LAYOUT_ACTIVITYGUIDE1 = 10;

    private static final int LAYOUT_ACTIVITYGUIDECOMPLETED = 11;

    private static final int LAYOUT_ACTIVITYIMAGECLEANCOMPLETED = 12;

    private static final int LAYOUT_ACTIVITYIMAGECLEANING = 13;

    private static final int LAYOUT_ACTIVITYMAIN = 14;

    private static final int LAYOUT_ACTIVITYNEWMAIN = 15;

    private static final int LAYOUT_ACTIVITYPAY = 16;

    private static final int LAYOUT_ACTIVITYPUSH = 17;

    private static final int LAYOUT_ACTIVITYQQCLEANINGQF = 18;

    private static final int LAYOUT_ACTIVITYQQSCANQF = 19;

    private static final int LAYOUT_ACTIVITYSCREENCLEANCOMPLETED = 20;

    private static final int LAYOUT_ACTIVITYSCREENCLEANING = 21;

    private static final int LAYOUT_ACTIVITYSELECTPHOTO = 22;

    private static final int LAYOUT_ACTIVITYSELECTSCREEN = 23;

    private static final int LAYOUT_ACTIVITYSELECTVIDEO = 24;

    private static final int LAYOUT_ACTIVITYSETTING = 25;

    private static final int LAYOUT_ACTIVITYSPLASH = 26;

    private static final int LAYOUT_ACTIVITYSUBSCRIBE = 27;

    private static final int LAYOUT_ACTIVITYVIDEOCLEANCOMPLETED = 28;

    private static final int LAYOUT_ACTIVITYVIDEOCLEANING = 29;

    private static final int LAYOUT_ACTIVITYWEB = 30;

    private static final int LAYOUT_ACTIVITYWEIXINCLEANINGQF = 31;

    private static final int LAYOUT_ACTIVITYWEIXINSCANQF = 32;

    private static final int LAYOUT_ADAPTERCONFIGURATION = 33;

    private static final int LAYOUT_ADAPTERCPU = 34;

    private static final int LAYOUT_ADAPTERFUCTIONCONFIG = 35;

    private static final int LAYOUT_ADAPTERGUIDE = 36;

    private static final int LAYOUT_ADAPTERHOME = 37;

    private static final int LAYOUT_ADAPTERIMAGE = 38;

    private static final int LAYOUT_ADAPTERSELECTPHOTO = 39;

    private static final int LAYOUT_ADAPTERSELECTSCREEN = 40;

    private static final int LAYOUT_ADAPTERSELECTVIDEO = 41;

    private static final int LAYOUT_ADAPTERSUBSCRIBE = 42;

    private static final int LAYOUT_ADAPTERUSERCENTER = 43;

    private static final int LAYOUT_ADAPTERVIDEO = 44;

    private static final int LAYOUT_DIALOGCANCELRIGHT = 45;

    private static final int LAYOUT_DIALOGCPUHOT = 46;

    private static final int LAYOUT_DIALOGDELETE = 47;

    private static final int LAYOUT_DIALOGIMAGELIMIT = 48;

    private static final int LAYOUT_DIALOGLOADING = 49;

    /**
     * Id 50 is the last one served by createBindingGroupOne, because (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_DIALOGPERMISSION = 50;

    /**
     * Id 51 is the first one served by createBindingGroupTwo, because (51 - 1) / 50 = 1. Any new
     * id from here up must get its case in that method, or getDataBinder falls through to a null
     * result.
     */
    private static final int LAYOUT_DIALOGRESTRICT = 51;

    private static final int LAYOUT_FRAGMENTGUIDE1 = 52;

    private static final int LAYOUT_FRAGMENTGUIDE2 = 53;

    private static final int LAYOUT_FRAGMENTHOME = 54;

    private static final int LAYOUT_FRAGMENTSET = 55;

    /**
     * The highest internal id. Each new layout needs a unique id, a put in the static block below,
     * an entry in InnerLayoutIdLookup and a case in the factory method for its block of 50.
     */
    private static final int LAYOUT_TIPDIALOG = 56;

    static {
        // Runs once when the class is initialized. LAYOUT_ID_MAP is declared above this block, so
        // it already exists when the puts run. Nothing in this class writes to it afterwards, so
        // later reads see a fixed table.
        LAYOUT_ID_MAP.put(R.layout.activity_clean_complete_qf, LAYOUT_ACTIVITYCLEANCOMPLETEQF);
        LAYOUT_ID_MAP.put(R.layout.activity_clean_image_main, LAYOUT_ACTIVITYCLEANIMAGEMAIN);
        LAYOUT_ID_MAP.put(R.layout.activity_clean_video_main, LAYOUT_ACTIVITYCLEANVIDEOMAIN);
        LAYOUT_ID_MAP.put(R.layout.activity_cpu_completed, LAYOUT_ACTIVITYCPUCOMPLETED);
        LAYOUT_ID_MAP.put(R.layout.activity_cpu_list, LAYOUT_ACTIVITYCPULIST);
        LAYOUT_ID_MAP.put(R.layout.activity_cpu_scan, LAYOUT_ACTIVITYCPUSCAN);
        LAYOUT_ID_MAP.put(R.layout.activity_fast_clean_completed, LAYOUT_ACTIVITYFASTCLEANCOMPLETED);
        LAYOUT_ID_MAP.put(R.layout.activity_fast_cleaning, LAYOUT_ACTIVITYFASTCLEANING);
        LAYOUT_ID_MAP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        LAYOUT_ID_MAP.put(R.layout.activity_guide1, LAYOUT_ACTIVITYGUIDE1);
        LAYOUT_ID_MAP.put(R.layout.activity_guide_completed, LAYOUT_ACTIVITYGUIDECOMPLETED);
        LAYOUT_ID_MAP.put(R.layout.activity_image_clean_completed, LAYOUT_ACTIVITYIMAGECLEANCOMPLETED);
        LAYOUT_ID_MAP.put(R.layout.activity_image_cleaning, LAYOUT_ACTIVITYIMAGECLEANING);
        // activity_main and activity_new_main are separate resources with separate internal ids
        // (14 and 15) and separate binding classes, even though their names are alike.
        LAYOUT_ID_MAP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_ID_MAP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
        LAYOUT_ID_MAP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
        LAYOUT_ID_MAP.put(R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
        LAYOUT_ID_MAP.put(R.layout.activity_qq_cleaning_qf, LAYOUT_ACTIVITYQQCLEANINGQF);
        LAYOUT_ID_MAP.put(R.layout.activity_qq_scan_qf, LAYOUT_ACTIVITYQQSCANQF);
        LAYOUT_ID_MAP.put(R.layout.activity_screen_clean_completed, LAYOUT_ACTIVITYSCREENCLEANCOMPLETED);
        LAYOUT_ID_MAP.put(R.layout.activity_screen_cleaning, LAYOUT_ACTIVITYSCREENCLEANING);
        LAYOUT_ID_MAP.put(R.layout.activity_select_photo, LAYOUT_ACTIVITYSELECTPHOTO);
        LAYOUT_ID_MAP.put(R.layout.activity_select_screen, LAYOUT_ACTIVITYSELECTSCREEN);
        LAYOUT_ID_MAP.put(R.layout.activity_select_video, LAYOUT_ACTIVITYSELECTVIDEO);
        LAYOUT_ID_MAP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        LAYOUT_ID_MAP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        LAYOUT_ID_MAP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
        LAYOUT_ID_MAP.put(R.layout.activity_video_clean_completed, LAYOUT_ACTIVITYVIDEOCLEANCOMPLETED);
        LAYOUT_ID_MAP.put(R.layout.activity_video_cleaning, LAYOUT_ACTIVITYVIDEOCLEANING);
        LAYOUT_ID_MAP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        LAYOUT_ID_MAP.put(R.layout.activity_wei_xin_cleaning_qf, LAYOUT_ACTIVITYWEIXINCLEANINGQF);
        LAYOUT_ID_MAP.put(R.layout.activity_wei_xin_scan_qf, LAYOUT_ACTIVITYWEIXINSCANQF);
        LAYOUT_ID_MAP.put(R.layout.adapter_configuration, LAYOUT_ADAPTERCONFIGURATION);
        LAYOUT_ID_MAP.put(R.layout.adapter_cpu, LAYOUT_ADAPTERCPU);
        LAYOUT_ID_MAP.put(R.layout.adapter_fuction_config, LAYOUT_ADAPTERFUCTIONCONFIG);
        LAYOUT_ID_MAP.put(R.layout.adapter_guide, LAYOUT_ADAPTERGUIDE);
        LAYOUT_ID_MAP.put(R.layout.adapter_home, LAYOUT_ADAPTERHOME);
        LAYOUT_ID_MAP.put(R.layout.adapter_image, LAYOUT_ADAPTERIMAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_select_photo, LAYOUT_ADAPTERSELECTPHOTO);
        LAYOUT_ID_MAP.put(R.layout.adapter_select_screen, LAYOUT_ADAPTERSELECTSCREEN);
        LAYOUT_ID_MAP.put(R.layout.adapter_select_video, LAYOUT_ADAPTERSELECTVIDEO);
        LAYOUT_ID_MAP.put(R.layout.adapter_subscribe, LAYOUT_ADAPTERSUBSCRIBE);
        LAYOUT_ID_MAP.put(R.layout.adapter_user_center, LAYOUT_ADAPTERUSERCENTER);
        LAYOUT_ID_MAP.put(R.layout.adapter_video, LAYOUT_ADAPTERVIDEO);
        LAYOUT_ID_MAP.put(R.layout.dialog_cancel_right, LAYOUT_DIALOGCANCELRIGHT);
        LAYOUT_ID_MAP.put(R.layout.dialog_cpu_hot, LAYOUT_DIALOGCPUHOT);
        LAYOUT_ID_MAP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
        LAYOUT_ID_MAP.put(R.layout.dialog_image_limit, LAYOUT_DIALOGIMAGELIMIT);
        LAYOUT_ID_MAP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        LAYOUT_ID_MAP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
        LAYOUT_ID_MAP.put(R.layout.dialog_restrict, LAYOUT_DIALOGRESTRICT);
        LAYOUT_ID_MAP.put(R.layout.fragment_guide1, LAYOUT_FRAGMENTGUIDE1);
        LAYOUT_ID_MAP.put(R.layout.fragment_guide2, LAYOUT_FRAGMENTGUIDE2);
        LAYOUT_ID_MAP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        LAYOUT_ID_MAP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
        LAYOUT_ID_MAP.put(R.layout.tip_dialog, LAYOUT_TIPDIALOG);
    }

    /**
     * Builds the binding for internal ids 1 to 50. getDataBinder has already checked that the tag
     * is non-null. Each case either returns a new binding over the given view, or throws if the
     * tag names a different layout. So the shared return at the end is only reached for an id
     * outside 1 to 50.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
                                                        int internalId, Object tag) {
        // Stays null on every path. It is returned only when no case matches internalId.
        ViewDataBinding binding = null;
        switch (internalId) {
            // Every case follows one pattern: compare the tag with the exact "layout/<layout
            // name>_0" string for this layout, construct the binding class on a match, and
            // otherwise throw with the received tag in the message.
            case LAYOUT_ACTIVITYCLEANCOMPLETEQF: {
                // The literal is on the left of equals, so a tag that is not a String simply
                // compares false and reaches the throw, with no ClassCastException.
                if ("layout/activity_clean_complete_qf_0".equals(tag)) {
                    // The class built here is CleanCompleteBinding, whose name does not follow the
                    // layout name activity_clean_complete_qf. Searching by layout name will not
                    // find it.
                    return new CleanCompleteBinding(component, view);
                }
                // Thrown when the root view carries a tag for some other layout, for example
                // "layout/activity_main_0" passed with the internal id for
                // activity_clean_complete_qf. The message echoes the received tag so the mismatch
                // shows up in the trace.
                throw new IllegalArgumentException("The tag for activity_clean_complete_qf is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCLEANIMAGEMAIN: {
                if ("layout/activity_clean_image_main_0".equals(tag)) {
                    return new ActivityCleanImageMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clean_image_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCLEANVIDEOMAIN: {
                if ("layout/activity_clean_video_main_0".equals(tag)) {
                    return new ActivityCleanVideoMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clean_video_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCPUCOMPLETED: {
                if ("layout/activity_cpu_completed_0".equals(tag)) {
                    return new ActivityCpuCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cpu_completed is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCPULIST: {
                if ("layout/activity_cpu_list_0".equals(tag)) {
                    return new ActivityCpuListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cpu_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCPUSCAN: {
                if ("layout/activity_cpu_scan_0".equals(tag)) {
                    return new ActivityCpuScanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cpu_scan is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFASTCLEANCOMPLETED: {
                if ("layout/activity_fast_clean_completed_0".equals(tag)) {
                    return new ActivityFastCleanCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fast_clean_completed is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFASTCLEANING: {
                if ("layout/activity_fast_cleaning_0".equals(tag)) {
                    return new ActivityFastCleaningBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fast_cleaning is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGUIDE: {
                if ("layout/activity_guide_0".equals(tag)) {
                    return new ActivityGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGUIDE1: {
                if ("layout/activity_guide1_0".equals(tag)) {
                    return new ActivityGuide1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide1 is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGUIDECOMPLETED: {
                if ("layout/activity_guide_completed_0".equals(tag)) {
                    return new ActivityGuideCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_completed is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYIMAGECLEANCOMPLETED: {
                if ("layout/activity_image_clean_completed_0".equals(tag)) {
                    return new ActivityImageCleanCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_clean_completed is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYIMAGECLEANING: {
                if ("layout/activity_image_cleaning_0".equals(tag)) {
                    return new ActivityImageCleaningBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_cleaning is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYNEWMAIN: {
                if ("layout/activity_new_main_0".equals(tag)) {
                    return new ActivityNewMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPAY: {
                if ("layout/activity_pay_0".equals(tag)) {
                    return new ActivityPayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPUSH: {
                if ("layout/activity_push_0".equals(tag)) {
                    return new ActivityPushBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQQCLEANINGQF: {
                if ("layout/activity_qq_cleaning_qf_0".equals(tag)) {
                    return new ActivityQqCleaningQfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qq_cleaning_qf is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYQQSCANQF: {
                if ("layout/activity_qq_scan_qf_0".equals(tag)) {
                    return new ActivityQqScanQfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qq_scan_qf is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSCREENCLEANCOMPLETED: {
                if ("layout/activity_screen_clean_completed_0".equals(tag)) {
                    return new ActivityScreenCleanCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_screen_clean_completed is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSCREENCLEANING: {
                if ("layout/activity_screen_cleaning_0".equals(tag)) {
                    return new ActivityScreenCleaningBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_screen_cleaning is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSELECTPHOTO: {
                if ("layout/activity_select_photo_0".equals(tag)) {
                    // The class built for activity_select_photo is ActivitySelectPhotoBindingImpl,
                    // the concrete Impl type, not a class named like the layout.
                    return new ActivitySelectPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_photo is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSELECTSCREEN: {
                if ("layout/activity_select_screen_0".equals(tag)) {
                    return new ActivitySelectScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_screen is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSELECTVIDEO: {
                if ("layout/activity_select_video_0".equals(tag)) {
                    return new ActivitySelectVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new ActivitySettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            // activity_subscribe is served by SubscribeListBinding. Here too the class name
            // differs from the layout name, so renaming either one means updating this case and
            // the import.
            case LAYOUT_ACTIVITYSUBSCRIBE: {
                if ("layout/activity_subscribe_0".equals(tag)) {
                    return new SubscribeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIDEOCLEANCOMPLETED: {
                if ("layout/activity_video_clean_completed_0".equals(tag)) {
                    return new ActivityVideoCleanCompletedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_clean_completed is invalid. Received: " + tag);
            }
            // This layout is built by ActivityVideoCleaningBindingImpl, and the switch must name that
            // exact class.
            case LAYOUT_ACTIVITYVIDEOCLEANING: {
                if ("layout/activity_video_cleaning_0".equals(tag)) {
                    return new ActivityVideoCleaningBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_cleaning is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEB: {
                if ("layout/activity_web_0".equals(tag)) {
                    // activity_web maps to WebBinding, not to a class named after activity_web.
                    return new WebBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEIXINCLEANINGQF: {
                if ("layout/activity_wei_xin_cleaning_qf_0".equals(tag)) {
                    return new ActivityWeiXinCleaningQfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wei_xin_cleaning_qf is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEIXINSCANQF: {
                if ("layout/activity_wei_xin_scan_qf_0".equals(tag)) {
                    return new ActivityWeiXinScanQfBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wei_xin_scan_qf is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERCONFIGURATION: {
                if ("layout/adapter_configuration_0".equals(tag)) {
                    // adapter_configuration is built as ConfigurationBindingImpl. The constructor
                    // takes the same (component, view) pair as every other case.
                    return new ConfigurationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_configuration is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERCPU: {
                if ("layout/adapter_cpu_0".equals(tag)) {
                    return new AdapterCpuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_cpu is invalid. Received: " + tag);
            }
            // The layout name is spelled adapter_fuction_config, and that exact spelling must
            // match R.layout, the tag literal and the lookup key. The class built is
            // FunctionItemBinding.
            case LAYOUT_ADAPTERFUCTIONCONFIG: {
                if ("layout/adapter_fuction_config_0".equals(tag)) {
                    return new FunctionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_fuction_config is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERGUIDE: {
                if ("layout/adapter_guide_0".equals(tag)) {
                    // adapter_guide is served by GuideBindingImpl, one of the several
                    // Impl-suffixed classes built directly by this switch.
                    return new GuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_guide is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERHOME: {
                if ("layout/adapter_home_0".equals(tag)) {
                    return new AdapterHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_home is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERIMAGE: {
                if ("layout/adapter_image_0".equals(tag)) {
                    // adapter_image is built as ImageInfoBindingImpl, and adapter_select_photo
                    // just below as PhotoInfoBindingImpl. Both names differ from their layouts.
                    return new ImageInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_image is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERSELECTPHOTO: {
                if ("layout/adapter_select_photo_0".equals(tag)) {
                    return new PhotoInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_select_photo is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERSELECTSCREEN: {
                if ("layout/adapter_select_screen_0".equals(tag)) {
                    return new AdapterSelectScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_select_screen is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERSELECTVIDEO: {
                if ("layout/adapter_select_video_0".equals(tag)) {
                    return new AdapterSelectVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_select_video is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERSUBSCRIBE: {
                if ("layout/adapter_subscribe_0".equals(tag)) {
                    return new AdapterSubscribeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_subscribe is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERUSERCENTER: {
                if ("layout/adapter_user_center_0".equals(tag)) {
                    return new AdapterUserCenterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_user_center is invalid. Received: " + tag);
            }
            case LAYOUT_ADAPTERVIDEO: {
                if ("layout/adapter_video_0".equals(tag)) {
                    return new AdapterVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_video is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCANCELRIGHT: {
                if ("layout/dialog_cancel_right_0".equals(tag)) {
                    return new DialogCancelRightBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cancel_right is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCPUHOT: {
                if ("layout/dialog_cpu_hot_0".equals(tag)) {
                    return new DialogCpuHotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cpu_hot is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGDELETE: {
                if ("layout/dialog_delete_0".equals(tag)) {
                    return new DialogDeleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGIMAGELIMIT: {
                if ("layout/dialog_image_limit_0".equals(tag)) {
                    return new DialogImageLimitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_image_limit is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLOADING: {
                if ("layout/dialog_loading_0".equals(tag)) {
                    return new DialogLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPERMISSION: {
                if ("layout/dialog_permission_0".equals(tag)) {
                    // The last case in this method, for internal id 50, the top of the first
                    // block.
                    return new DialogPermissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
            }
        }
        // Reached only for an internal id with no case above, which getDataBinder never passes,
        // since it routes only ids 1 to 50 here. Any other caller gets null.
        return binding;
    }

    /**
     * Builds the binding for internal ids 51 to 56. It has the same tag-check-then-construct
     * pattern as createBindingGroupOne, and the same null return when no case matches.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
                                                        int internalId, Object tag) {
        ViewDataBinding binding = null;
        switch (internalId) {
            // Internal id 51, the first of the second block: (51 - 1) / 50 = 1 routes it here.
            case LAYOUT_DIALOGRESTRICT: {
                if ("layout/dialog_restrict_0".equals(tag)) {
                    // dialog_restrict is built as DialogActionsBinding, whose name does not follow
                    // the layout name.
                    return new DialogActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_restrict is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTGUIDE1: {
                if ("layout/fragment_guide1_0".equals(tag)) {
                    return new FragmentGuide1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guide1 is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTGUIDE2: {
                if ("layout/fragment_guide2_0".equals(tag)) {
                    return new FragmentGuide2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_guide2 is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSET: {
                if ("layout/fragment_set_0".equals(tag)) {
                    return new FragmentSetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
            }
            case LAYOUT_TIPDIALOG: {
                if ("layout/tip_dialog_0".equals(tag)) {
                    // tip_dialog is id 56, the highest id, and it lands in this method because (56
                    // - 1) / 50 = 1.
                    return new TipDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tip_dialog is invalid. Received: " + tag);
            }
        }
        // Null only for an id outside 51 to 56, because every id from 51 to 56 returns or throws
        // above.
        return binding;
    }

    /**
     * Returns a new list on each call, holding new instances of five other mappers. The first
     * comes from the data-binding library's base adapters package, and the other four come from
     * other packages of the program.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 5 matches the five adds below, so the list is filled without resizing.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalrabex.task.DataBinderMapperImpl());
        result.add(new com.lhl.databinding.DataBinderMapperImpl());
        result.add(new com.lhl.game.DataBinderMapperImpl());
        result.add(new com.lhl.image.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding for a single root view. An unknown layout id yields null. A known id with
     * an untagged view throws RuntimeException. A known id with a wrongly tagged view throws
     * IllegalArgumentException from the factory method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the R.layout id into the internal id. An id missing from LAYOUT_ID_MAP comes
        // back as 0 and skips straight to the null return.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        // Only positive internal ids are handled, because 0 is the "not found" value of
        // SparseIntArray.get and the constants start at 1.
        if (localizedLayoutId > 0) {
            // The root view's tag is what the factory methods compare against their "layout/..._0"
            // strings, so it is read once here and passed down.
            final Object tag = view.getTag();
            // A null tag is rejected here for every known layout, before any group is chosen, so
            // the factory methods never see null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50, one factory method per group
            switch ((localizedLayoutId - 1) / 50) {
                // Internal ids 1 to 50 give (id - 1) / 50 = 0. For example, dialog_permission with
                // id 50 gives 49 / 50 = 0 and is built by group one.
                case 0: {
                    return createBindingGroupOne(component, view, localizedLayoutId, tag);
                }
                // Internal ids 51 to 100 give 1. Only 51 to 56 exist, for example dialog_restrict
                // at 51 gives 50 / 50 = 1. With 56 as the largest id, no other group value can
                // occur.
                case 1: {
                    return createBindingGroupTwo(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the layout id is unknown to this mapper. The switch has no default, but
        // every internal id from 1 to 56 is handled by case 0 or case 1.
        return null;
    }

    /**
     * The multi-view overload never builds a binding: on every path it either returns null or
     * throws. It does apply the same tag rule as the single-view overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException or NullPointerException on the index below.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same translation as the single-view overload, so an unknown layout id gives 0
        // and returns null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined, and only to reject a missing tag for a known
            // layout.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every input that does not throw, whether the layout id is known or not.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string such as "layout/activity_main_0" to its R.layout
     * id. Both a null tag and an unlisted tag give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not
        // initialized on this path.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup here triggers its static initializer, under the
        // JVM's class-initialization lock, so the map is fully filled before get runs.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss returns null from the HashMap, which must be checked before unboxing. Returning
        // the Integer directly would throw NullPointerException on an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 5 map to names,
     * and any other id comes back as null because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup, and later calls only read the table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * A nested holder class, so this table is built only when convertBrIdToString first touches
     * it, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Holds exactly six entries, keys 0 through 5, and the capacity 6 matches that count.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            // Key 0 maps to "_all" and keys 1 to 5 to the variable names below. The keys are dense
            // and start at 0, unlike the internal layout ids, which start at 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "data");
            sKeys.put(3, "dialog");
            sKeys.put(4, "fragment");
            sKeys.put(5, "model");
        }
    }

    /**
     * A holder class built on the first getLayoutId call with a non-null tag. It is the inverse of
     * the tag checks in the two factory methods.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact tag strings that the factory methods compare against. A key here must
         * stay character-for-character equal to the matching literal in the switch, or getLayoutId
         * and getDataBinder disagree about which tag belongs to a layout. The 55 is only an
         * initial capacity for the 56 puts.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

        static {
            // Each entry pairs a tag with the R.layout id of the same name, in the same order as
            // LAYOUT_ID_MAP. Chaining getLayoutId and LAYOUT_ID_MAP.get on
            // "layout/activity_clean_complete_qf_0" therefore gives internal id 1.
            sKeys.put("layout/activity_clean_complete_qf_0", R.layout.activity_clean_complete_qf);
            sKeys.put("layout/activity_clean_image_main_0", R.layout.activity_clean_image_main);
            sKeys.put("layout/activity_clean_video_main_0", R.layout.activity_clean_video_main);
            sKeys.put("layout/activity_cpu_completed_0", R.layout.activity_cpu_completed);
            sKeys.put("layout/activity_cpu_list_0", R.layout.activity_cpu_list);
            sKeys.put("layout/activity_cpu_scan_0", R.layout.activity_cpu_scan);
            sKeys.put("layout/activity_fast_clean_completed_0", R.layout.activity_fast_clean_completed);
            sKeys.put("layout/activity_fast_cleaning_0", R.layout.activity_fast_cleaning);
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/activity_guide1_0", R.layout.activity_guide1);
            sKeys.put("layout/activity_guide_completed_0", R.layout.activity_guide_completed);
            sKeys.put("layout/activity_image_clean_completed_0", R.layout.activity_image_clean_completed);
            sKeys.put("layout/activity_image_cleaning_0", R.layout.activity_image_cleaning);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
            sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
            sKeys.put("layout/activity_push_0", R.layout.activity_push);
            sKeys.put("layout/activity_qq_cleaning_qf_0", R.layout.activity_qq_cleaning_qf);
            sKeys.put("layout/activity_qq_scan_qf_0", R.layout.activity_qq_scan_qf);
            sKeys.put("layout/activity_screen_clean_completed_0", R.layout.activity_screen_clean_completed);
            sKeys.put("layout/activity_screen_cleaning_0", R.layout.activity_screen_cleaning);
            sKeys.put("layout/activity_select_photo_0", R.layout.activity_select_photo);
            sKeys.put("layout/activity_select_screen_0", R.layout.activity_select_screen);
            sKeys.put("layout/activity_select_video_0", R.layout.activity_select_video);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            // The tag keeps the layout name activity_subscribe even though its binding class is
            // SubscribeListBinding. Lookups here go by layout name only.
            sKeys.put("layout/activity_subscribe_0", R.layout.activity_subscribe);
            sKeys.put("layout/activity_video_clean_completed_0", R.layout.activity_video_clean_completed);
            sKeys.put("layout/activity_video_cleaning_0", R.layout.activity_video_cleaning);
            sKeys.put("layout/activity_web_0", R.layout.activity_web);
            sKeys.put("layout/activity_wei_xin_cleaning_qf_0", R.layout.activity_wei_xin_cleaning_qf);
            sKeys.put("layout/activity_wei_xin_scan_qf_0", R.layout.activity_wei_xin_scan_qf);
            sKeys.put("layout/adapter_configuration_0", R.layout.adapter_configuration);
            sKeys.put("layout/adapter_cpu_0", R.layout.adapter_cpu);
            // The key keeps the adapter_fuction_config spelling, so it matches the literal in the
            // factory method and the R.layout field.
            sKeys.put("layout/adapter_fuction_config_0", R.layout.adapter_fuction_config);
            sKeys.put("layout/adapter_guide_0", R.layout.adapter_guide);
            sKeys.put("layout/adapter_home_0", R.layout.adapter_home);
            sKeys.put("layout/adapter_image_0", R.layout.adapter_image);
            sKeys.put("layout/adapter_select_photo_0", R.layout.adapter_select_photo);
            sKeys.put("layout/adapter_select_screen_0", R.layout.adapter_select_screen);
            sKeys.put("layout/adapter_select_video_0", R.layout.adapter_select_video);
            sKeys.put("layout/adapter_subscribe_0", R.layout.adapter_subscribe);
            sKeys.put("layout/adapter_user_center_0", R.layout.adapter_user_center);
            sKeys.put("layout/adapter_video_0", R.layout.adapter_video);
            sKeys.put("layout/dialog_cancel_right_0", R.layout.dialog_cancel_right);
            sKeys.put("layout/dialog_cpu_hot_0", R.layout.dialog_cpu_hot);
            sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
            sKeys.put("layout/dialog_image_limit_0", R.layout.dialog_image_limit);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
            // dialog_restrict's tag resolves to the resource whose internal id is 51, the first
            // one built by createBindingGroupTwo.
            sKeys.put("layout/dialog_restrict_0", R.layout.dialog_restrict);
            sKeys.put("layout/fragment_guide1_0", R.layout.fragment_guide1);
            sKeys.put("layout/fragment_guide2_0", R.layout.fragment_guide2);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_set_0", R.layout.fragment_set);
            // The last put. The map then has one key for each layout in LAYOUT_ID_MAP, 56 in all,
            // so every layout that getDataBinder handles also has a tag that getLayoutId
            // recognizes.
            sKeys.put("layout/tip_dialog_0", R.layout.tip_dialog);
        }
    }
}
