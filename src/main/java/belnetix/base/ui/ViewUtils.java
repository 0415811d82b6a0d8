/*
 * Static screen helpers. Reflection fills a DataModel's View fields from a layout by matching
 * field names to resource ids, and can also attach click listeners. An XML parser turns anim
 * resources into Animation trees, and two small routines hide the soft keyboard and tear down a
 * view tree.
 */
package belnetix.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import r.lib.util.DataModel;
import r.lib.util.OnClick;

public final class ViewUtils {

    // Assigns each View field, up the class hierarchy, the view whose resource id has the field's name.
    public static void injectViews(@NonNull DataModel injected, @NonNull View contentView) {
        // Starting from the runtime class means fields declared in subclasses are filled as well.
        Class clazz = injected.getClass();
        try {
            // The do-while visits the concrete class first and stops after Object, whose
            // getSuperclass is null.
            do {
                for (Field field : clazz.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        // Saves accessibility so it can be restored after the write, letting
                        // private fields be set.
                        boolean access = field.isAccessible();
                        field.setAccessible(true);
                        // Resolves the field's name as an id in the app package, e.g. a field
                        // btnOk finds the id btnOk; a name with no such id gives 0.
                        int viewID = contentView.getResources().getIdentifier(field.getName(), "id", contentView.getContext().getPackageName());
                        // Zero means no id, so the field keeps its current value instead of
                        // becoming null.
                        if (viewID > 0) {
                            View view = contentView.findViewById(viewID);
                            // A view absent from this layout likewise leaves the field unchanged.
                            if (view != null) {
                                field.set(injected, view);
                            }
                        }
                        field.setAccessible(access);
                    }
                }
            } while ((clazz = clazz.getSuperclass()) != null);
        } catch (IllegalAccessException e) {
            // Any IllegalAccessException ends the whole walk, so fields not yet reached stay
            // unset.
            e.printStackTrace();
        }
    }

    // Like injectViews; fields annotated with @OnClick also get the listener at the annotation's index.
    public static void injectViewsAndClicks(@NonNull DataModel injected, @NonNull View contentView, View.OnClickListener... listeners) {
        Class clazz = injected.getClass();
        try {
            do {
                for (Field field : clazz.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        boolean access = field.isAccessible();
                        field.setAccessible(true);
                        int viewID = contentView.getResources().getIdentifier(field.getName(), "id", contentView.getContext().getPackageName());
                        if (viewID > 0) {
                            View view = contentView.findViewById(viewID);
                            if (view != null) {
                                field.set(injected, view);
                            }
                            // Read only when the id exists; an annotated field whose view is
                            // absent gets no listener.
                            OnClick onClick = field.getAnnotation(OnClick.class);
                            if (onClick != null && view != null) {
                                // listenerIndex selects from the varargs, e.g. index 1 with
                                // listeners (a, b) attaches b. An index outside the array throws
                                // ArrayIndexOutOfBoundsException, which is not caught.
                                view.setOnClickListener(listeners[onClick.listenerIndex()]);
                            }
                        }
                        field.setAccessible(access);
                    }
                }
            } while ((clazz = clazz.getSuperclass()) != null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public static Animation loadAnimation(Context context, @AnimRes int id) {
        XmlResourceParser parser = null;
        try {
            // The parser is closed in finally, whether parsing succeeds or throws.
            parser = context.getResources().getAnimation(id);
            AttributeSet attrs = Xml.asAttributeSet(parser);
            // Starts at the document root with no parent, so the result is the root element's
            // Animation.
            return createAnimation(context, parser, null, attrs);
        } catch (XmlPullParserException ex) {
            // Both parse and IO failures become NotFoundException naming the id in hex, with the
            // original exception kept as cause.
            Resources.NotFoundException rnf = new Resources.NotFoundException("Can't load animation resource ID #0x" +
                    Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf = new Resources.NotFoundException("Can't load animation resource ID #0x" +
                    Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            if (parser != null) parser.close();
        }
    }

    /**
     * Recursive descent over the XML. Each call reads the elements one level below the current
     * depth and creates an Animation for each start tag, adding it to parent when one is given. It
     * returns the last Animation created at that level.
     */
    private static Animation createAnimation(Context context, XmlPullParser parser, AnimationSet parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        Animation animation = null;
        int depth = parser.getDepth();
        int type;

        // Stops at the end tag that closes the current level or at the end of the document. For a
        // set at depth 1, a child's end tag at depth 2 keeps the loop running, and the set's own
        // end tag at depth 1 ends it.
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) &&
                type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                final String name = parser.getName();
                if (name.equals("set")) {
                    animation = new AnimationSet(context, attrs);
                    // Recursing with the new set as parent consumes its children up to its end
                    // tag, and the outer loop resumes after it.
                    createAnimation(context, parser, (AnimationSet) animation, attrs);
                } else if (name.equals("alpha")) {
                    animation = new AlphaAnimation(context, attrs);
                } else if (name.equals("scale")) {
                    animation = new ScaleAnimation(context, attrs);
                } else if (name.equals("rotate")) {
                    animation = new RotateAnimation(context, attrs);
                } else if (name.equals("translate")) {
                    animation = new TranslateAnimation(context, attrs);
                } else {
                    // Any other tag is taken as a fully qualified class name with a (Context,
                    // AttributeSet) constructor. Any failure, such as a missing class or
                    // constructor, is rethrown as RuntimeException naming the tag.
                    try {
                        Class clazz = Class.forName(name);
                        Constructor ctor = clazz.getConstructor(Context.class, AttributeSet.class);
                        animation = (Animation) ctor.newInstance(context, attrs);
                    } catch (final Exception e) {
                        throw new RuntimeException("Unknown animation name: " + parser.getName()
                                + " error:" + e.getMessage());
                    }
                }

                // A set is added to its parent only after the recursion has filled it.
                if (parent != null) parent.addAnimation(animation);
            }
        }

        return animation;
    }


    public static void hideSoftInput(Context context, View token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Dismisses the keyboard for the window that the given view is attached to; flag 0 asks
        // for no special hide behaviour.
        imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
    }

    public static void recycleView(View view) {
        // Clearing the drawable callback stops the background from holding a reference back to
        // this view.
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);

        if (view instanceof ViewGroup) {
            // Children are recycled depth-first before removeAllViews, because once they are
            // removed the loop's getChildCount would find none. The root view itself stays
            // attached to its parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recycleView(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
