/*
 * Maps layout resource ids and root-view tags to the binding class for that layout. getDataBinder
 * reads the tag on an inflated root view and builds the matching ActivityMainBindingImpl,
 * FragmentHomeNewBindingImpl or FragmentIndexBindingImpl. getLayoutId turns a tag string back into
 * its layout id, and convertBrIdToString turns a numeric binding id into its property name through
 * a fixed table.
 */
package android.databinding;

import com.fendator.huiminyougou.R;
import com.fendator.huiminyougou.databinding.ActivityMainBindingImpl;
import com.fendator.huiminyougou.databinding.FragmentHomeNewBindingImpl;
import com.fendator.huiminyougou.databinding.FragmentIndexBindingImpl;

class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Both checks must pass: the id picks the layout, and the view's tag must be that layout's
     * exact tag string, e.g. id activity_main with tag "layout/activity_main_0". A null tag throws
     * RuntimeException, any other tag throws IllegalArgumentException, and an id not listed
     * returns null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case R.layout.activity_main: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case R.layout.fragment_home_new: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_home_new_0".equals(tag)) {
                            return new FragmentHomeNewBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
                }
                case R.layout.fragment_index: {
                    final Object tag = view.getTag();
                    if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_index_0".equals(tag)) {
                            return new FragmentIndexBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
                }
        }
        return null;
    }

    /**
     * Has no layout cases, so it returns null for every id.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }

    /**
     * Switches on the tag's hash code first and then confirms with equals, so a different string
     * with the same hash falls through to 0; a null or unknown tag also gives 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case -1938964261: {
                if(tag.equals("layout/fragment_home_new_0")) {
                    return R.layout.fragment_home_new;
                }
                break;
            }
            case 614515033: {
                if(tag.equals("layout/fragment_index_0")) {
                    return R.layout.fragment_index;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Ids index straight into sKeys: 1 gives "mainTabPosition", 2 gives "model", and a negative id
     * or any id of 3 and above gives null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Property names stored in id order, with "_all" at index 0.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"mainTabPosition"
            ,"model"};
    }
}
