/*
 * Maps the one data-bound layout, activity_payment_card, to its generated binding class, and maps
 * its tag text back to a resource id. A layout resource id is first turned into a small internal
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked before the
 * binding is built. getLayoutId does the reverse lookup, from tag text to resource id.
 */
package com.seltaria.app.locals;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.seltaria.app.locals.databinding.ActivityPaymentCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPAYMENTCARD = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltaria.app.locals.R.layout.activity_payment_card, LAYOUT_ACTIVITYPAYMENTCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, so the > 0 test below separates known
    // layouts from others, which fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYMENTCARD: {
          // Only this exact tag text is accepted. Any other non-null tag throws instead of
          // returning null.
          if ("layout/activity_payment_card_0".equals(tag)) {
            return new ActivityPaymentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_card is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No multi-root layouts are registered. For a known layout, a tagged first view still ends
      // at the null return, and an untagged one throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0 here instead of failing when the null Integer is unboxed.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the only entry, so every other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_payment_card_0", com.seltaria.app.locals.R.layout.activity_payment_card);
    }
  }
}
