/*
 * Maps layout resource ids from com.jalrovan.tool.R to binding objects built for this module. A
 * static SparseIntArray turns each resource id into a local code from 1 to 22. getDataBinder
 * switches on that code, checks the root view's tag against the one expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, turning such a tag back
 * into the resource id through a HashMap, and convertBrIdToString names the BR ids 0 to 6. Every
 * table is filled once in static initializers and only read afterwards, so instances keep no state
 * of their own.
 */
package com.zaldelix.mote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.databinding.AboutBindingImpl;
import com.zaldelix.mote.databinding.NoiseDetectionBindingImpl;
import com.zaldelix.mote.databinding.SelectImageItemBinding;
import com.zaldelix.mote.databinding.DialogContentBinding;
import com.zaldelix.mote.databinding.PushBindingImpl;
import com.zaldelix.mote.databinding.SplashActivityBinding;
import com.zaldelix.mote.databinding.FragmentNatureHomeBinding;
import com.zaldelix.mote.databinding.AdapterCompressItemNatureBindingImpl;
import com.zaldelix.mote.databinding.MainTabsBinding;
import com.zaldelix.mote.databinding.MeasuringAngleBinding;
import com.zaldelix.mote.databinding.AdapterNatureMyBinding;
import com.zaldelix.mote.databinding.FragmentNatureMyBinding;
import com.zaldelix.mote.databinding.SelectImageBindingImpl;
import com.zaldelix.mote.databinding.TextItemBinding;
import com.zaldelix.mote.databinding.SelectImageItemBindingImpl;
import com.zaldelix.mote.databinding.RingLoadingBinding;
import com.zaldelix.mote.databinding.ImagePreviewBinding;
import com.zaldelix.mote.databinding.MagnifyingGlassBindingImpl;
import com.zaldelix.mote.databinding.ActivityPreviewImageNatureBinding;
import com.zaldelix.mote.databinding.DetailDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the layouts in com.jalrovan.tool.R. It turns a resource id plus a
 * tagged root view into the binding class paired with that layout. It also turns tags back into
 * ids and BR ids into names, and lists the mappers of the dependent modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 22 with no gaps and none equal to 0, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder treats only a positive code as a known layout. A
   * new layout needs a fresh code here, an entry in layoutCodesById, a case in the switch and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCOMPRESSIONNATURE = 1;

  private static final int LAYOUT_ACTIVITYCOMPRESSIONRESULTNATURE = 2;

  private static final int LAYOUT_ACTIVITYNATUREABOUT = 3;

  private static final int LAYOUT_ACTIVITYNATUREMAGNIFYINGGLASS = 4;

  private static final int LAYOUT_ACTIVITYNATUREMAIN = 5;

  private static final int LAYOUT_ACTIVITYNATUREMEASURINGANGLE = 6;

  private static final int LAYOUT_ACTIVITYNATURENOISEDETECTION = 7;

  private static final int LAYOUT_ACTIVITYNATUREPUSH = 8;

  private static final int LAYOUT_ACTIVITYNATURESPLASH = 9;

  private static final int LAYOUT_ACTIVITYPREVIEWIMAGENATURE = 10;

  private static final int LAYOUT_ACTIVITYSELECTIMAGENATURE = 11;

  private static final int LAYOUT_ADAPTERCOMPRESSITEMNATURE = 12;

  private static final int LAYOUT_ADAPTERIMAGEITEMNATURE = 13;

  private static final int LAYOUT_ADAPTERNATUREMY = 14;

  private static final int LAYOUT_ADAPTERNOISENATURE = 15;

  private static final int LAYOUT_ADAPTERSELECTIMAGENATURE = 16;

  private static final int LAYOUT_DIALOGLOADINGNATURE = 17;

  private static final int LAYOUT_DIALOGNATUREPRIVACY = 18;

  private static final int LAYOUT_DIALOGPERMISSIONNATURE = 19;

  private static final int LAYOUT_FRAGMENTNATUREHOME = 20;

  private static final int LAYOUT_FRAGMENTNATUREMY = 21;

  private static final int LAYOUT_FRAGMENTSHOWPAGENATURE = 22;

  /**
   * Keyed by resource id and valued by the local codes above; the initial capacity of 22 matches
   * the number of entries. It is written only in the static block below and read by both
   * getDataBinder overloads.
   */
  private static final SparseIntArray layoutCodesById = new SparseIntArray(22);

  static {
    // Each resource id may appear only once, since a repeated put would overwrite the earlier
    // code. An id left out makes getDataBinder return null for that layout.
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_compression_nature, LAYOUT_ACTIVITYCOMPRESSIONNATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_compression_result_nature, LAYOUT_ACTIVITYCOMPRESSIONRESULTNATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_about, LAYOUT_ACTIVITYNATUREABOUT);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_magnifying_glass, LAYOUT_ACTIVITYNATUREMAGNIFYINGGLASS);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_main, LAYOUT_ACTIVITYNATUREMAIN);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_measuring_angle, LAYOUT_ACTIVITYNATUREMEASURINGANGLE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_noise_detection, LAYOUT_ACTIVITYNATURENOISEDETECTION);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_push, LAYOUT_ACTIVITYNATUREPUSH);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_nature_splash, LAYOUT_ACTIVITYNATURESPLASH);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_preview_image_nature, LAYOUT_ACTIVITYPREVIEWIMAGENATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.activity_select_image_nature, LAYOUT_ACTIVITYSELECTIMAGENATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.adapter_compress_item_nature, LAYOUT_ADAPTERCOMPRESSITEMNATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.adapter_image_item_nature, LAYOUT_ADAPTERIMAGEITEMNATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.adapter_nature_my, LAYOUT_ADAPTERNATUREMY);
    layoutCodesById.put(com.jalrovan.tool.R.layout.adapter_noise_nature, LAYOUT_ADAPTERNOISENATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.adapter_select_image_nature, LAYOUT_ADAPTERSELECTIMAGENATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.dialog_loading_nature, LAYOUT_DIALOGLOADINGNATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.dialog_nature_privacy, LAYOUT_DIALOGNATUREPRIVACY);
    layoutCodesById.put(com.jalrovan.tool.R.layout.dialog_permission_nature, LAYOUT_DIALOGPERMISSIONNATURE);
    layoutCodesById.put(com.jalrovan.tool.R.layout.fragment_nature_home, LAYOUT_FRAGMENTNATUREHOME);
    layoutCodesById.put(com.jalrovan.tool.R.layout.fragment_nature_my, LAYOUT_FRAGMENTNATUREMY);
    layoutCodesById.put(com.jalrovan.tool.R.layout.fragment_show_page_nature, LAYOUT_FRAGMENTSHOWPAGENATURE);
  }

  /**
   * Builds a fresh list of six new mapper instances on every call, sized exactly to its contents;
   * the returned order is the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldelix.clean.DataBinderMapperImpl());
    result.add(new com.jalrabex.task.DataBinderMapperImpl());
    result.add(new com.lhl.databinding.DataBinderMapperImpl());
    result.add(new com.lhl.game.DataBinderMapperImpl());
    result.add(new com.lhl.image.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view to its binding. Example: R.layout.activity_nature_push looks up to code
   * 8, the view's tag must equal "layout/activity_nature_push_0", and a PushBindingImpl is then
   * built from the component and view. An unknown layout id gets code 0, skips the tag check
   * entirely and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 when layoutId was never registered, and the positive test below
    // treats that as a miss.
    int localizedLayoutId = layoutCodesById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view passed with an unrelated id
      // does not throw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to its expected string, so this
        // throws a RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover all 22 codes stored in layoutCodesById, and each case either returns a
      // binding or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPRESSIONNATURE: {
          // The literal sits on the left so equals is called on a String. A tag of another type,
          // such as an Integer, compares unequal and leads to the exception below.
          if("layout/activity_compression_nature_0".equals(tag)) {
            return new com.zaldelix.mote.databinding.ZipImageBindingImpl(bindingComponent, view);
          }
          // The message carries the received tag, so a root whose tag differs from the expected
          // one, for example one ending in another suffix, can be identified from the exception
          // alone.
          throw new IllegalArgumentException("The tag for activity_compression_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRESSIONRESULTNATURE: {
          if("layout/activity_compression_result_nature_0".equals(tag)) {
            return new com.zaldelix.mote.databinding.ActivityCompressionResultNatureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compression_result_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREABOUT: {
          if("layout/activity_nature_about_0".equals(tag)) {
            return new AboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREMAGNIFYINGGLASS: {
          if("layout/activity_nature_magnifying_glass_0".equals(tag)) {
            return new MagnifyingGlassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_magnifying_glass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREMAIN: {
          if("layout/activity_nature_main_0".equals(tag)) {
            return new MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREMEASURINGANGLE: {
          if("layout/activity_nature_measuring_angle_0".equals(tag)) {
            return new MeasuringAngleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_measuring_angle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATURENOISEDETECTION: {
          if("layout/activity_nature_noise_detection_0".equals(tag)) {
            return new NoiseDetectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_noise_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREPUSH: {
          if("layout/activity_nature_push_0".equals(tag)) {
            return new PushBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATURESPLASH: {
          if("layout/activity_nature_splash_0".equals(tag)) {
            return new SplashActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWIMAGENATURE: {
          if("layout/activity_preview_image_nature_0".equals(tag)) {
            return new com.zaldelix.mote.databinding.ActivityPreviewImageNatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_image_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGENATURE: {
          if("layout/activity_select_image_nature_0".equals(tag)) {
            return new SelectImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMPRESSITEMNATURE: {
          if("layout/adapter_compress_item_nature_0".equals(tag)) {
            return new AdapterCompressItemNatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_compress_item_nature is invalid. Received: " + tag);
        }
        // adapter_image_item_nature is bound by SelectImageItemBindingImpl. The similarly named
        // SelectImageItemBinding belongs to adapter_select_image_nature further down, so keep the
        // two apart when editing.
        case  LAYOUT_ADAPTERIMAGEITEMNATURE: {
          if("layout/adapter_image_item_nature_0".equals(tag)) {
            return new SelectImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_item_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNATUREMY: {
          if("layout/adapter_nature_my_0".equals(tag)) {
            return new com.zaldelix.mote.databinding.AdapterNatureMyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_nature_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOISENATURE: {
          if("layout/adapter_noise_nature_0".equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_noise_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTIMAGENATURE: {
          if("layout/adapter_select_image_nature_0".equals(tag)) {
            return new SelectImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_image_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGNATURE: {
          if("layout/dialog_loading_nature_0".equals(tag)) {
            return new RingLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNATUREPRIVACY: {
          if("layout/dialog_nature_privacy_0".equals(tag)) {
            return new DialogContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nature_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONNATURE: {
          if("layout/dialog_permission_nature_0".equals(tag)) {
            return new DetailDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREHOME: {
          if("layout/fragment_nature_home_0".equals(tag)) {
            return new com.zaldelix.mote.databinding.FragmentClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREMY: {
          if("layout/fragment_nature_my_0".equals(tag)) {
            return new com.zaldelix.mote.databinding.FragmentNatureMyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWPAGENATURE: {
          if("layout/fragment_show_page_nature_0".equals(tag)) {
            return new ImagePreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_page_nature is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no local code in layoutCodesById.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. A tag such as "layout/fragment_nature_my_0" yields
   * R.layout.fragment_nature_my, and passing that id back into getDataBinder selects code 21. Null
   * and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here makes the JVM initialize InnerLayoutIdLookup and run its static block,
    // so that table is built lazily. The null check guards the unboxing, because HashMap.get
    // returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for several root views. It returns null for every input. For a known layout id it
   * first checks only views[0] and throws when that view has no tag; the remaining views are never
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return here, before views[0] is touched, since reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an id outside layoutCodesById gives 0
    // and skips the tag check.
    int localizedLayoutId = layoutCodesById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks the id up in InnerBrLookup: 0 gives "_all", 6 gives "model", and any id outside 0 to 6
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names for BR ids. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys run densely from 0 to 6, matching the initial capacity of 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "fragment");
      sKeys.put(5, "info");
      sKeys.put(6, "model");
    }
  }

  /**
   * Holds tag-to-resource-id pairs for getLayoutId. It is initialized on first use, separately
   * from layoutCodesById, and the capacity of 22 matches its entry count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the exact string that getDataBinder compares against. Its value is the id that
      // layoutCodesById maps to a local code, so adding a layout to one table without the other
      // breaks the round trip from tag to binding.
      sKeys.put("layout/activity_compression_nature_0", com.jalrovan.tool.R.layout.activity_compression_nature);
      sKeys.put("layout/activity_compression_result_nature_0", com.jalrovan.tool.R.layout.activity_compression_result_nature);
      sKeys.put("layout/activity_nature_about_0", com.jalrovan.tool.R.layout.activity_nature_about);
      sKeys.put("layout/activity_nature_magnifying_glass_0", com.jalrovan.tool.R.layout.activity_nature_magnifying_glass);
      sKeys.put("layout/activity_nature_main_0", com.jalrovan.tool.R.layout.activity_nature_main);
      sKeys.put("layout/activity_nature_measuring_angle_0", com.jalrovan.tool.R.layout.activity_nature_measuring_angle);
      sKeys.put("layout/activity_nature_noise_detection_0", com.jalrovan.tool.R.layout.activity_nature_noise_detection);
      sKeys.put("layout/activity_nature_push_0", com.jalrovan.tool.R.layout.activity_nature_push);
      sKeys.put("layout/activity_nature_splash_0", com.jalrovan.tool.R.layout.activity_nature_splash);
      sKeys.put("layout/activity_preview_image_nature_0", com.jalrovan.tool.R.layout.activity_preview_image_nature);
      sKeys.put("layout/activity_select_image_nature_0", com.jalrovan.tool.R.layout.activity_select_image_nature);
      sKeys.put("layout/adapter_compress_item_nature_0", com.jalrovan.tool.R.layout.adapter_compress_item_nature);
      sKeys.put("layout/adapter_image_item_nature_0", com.jalrovan.tool.R.layout.adapter_image_item_nature);
      sKeys.put("layout/adapter_nature_my_0", com.jalrovan.tool.R.layout.adapter_nature_my);
      sKeys.put("layout/adapter_noise_nature_0", com.jalrovan.tool.R.layout.adapter_noise_nature);
      sKeys.put("layout/adapter_select_image_nature_0", com.jalrovan.tool.R.layout.adapter_select_image_nature);
      sKeys.put("layout/dialog_loading_nature_0", com.jalrovan.tool.R.layout.dialog_loading_nature);
      sKeys.put("layout/dialog_nature_privacy_0", com.jalrovan.tool.R.layout.dialog_nature_privacy);
      sKeys.put("layout/dialog_permission_nature_0", com.jalrovan.tool.R.layout.dialog_permission_nature);
      sKeys.put("layout/fragment_nature_home_0", com.jalrovan.tool.R.layout.fragment_nature_home);
      sKeys.put("layout/fragment_nature_my_0", com.jalrovan.tool.R.layout.fragment_nature_my);
      sKeys.put("layout/fragment_show_page_nature_0", com.jalrovan.tool.R.layout.fragment_show_page_nature);
    }
  }
}
