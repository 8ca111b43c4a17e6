/*
 * Checks that generated view bindings succeed against their layouts by calling each binding's
 * static factory through reflection. Bindings in INFLATED go through inflate(LayoutInflater,
 * ViewGroup, boolean), which loads their own layout. Bindings in BOUND have their paired layout
 * inflated by the test and then passed to bind(View). Any exception a binding throws is rethrown
 * as an AssertionError tagged with the binding's name, so a failing layout identifies itself.
 */
package app.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bindings that name their layout and views only by number: each layout must hold every view
 * its binding looks up, with the type it casts to, or the binding throws "Missing required view
 * with ID".
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Bindings that inflate a numbered layout themselves. */
    private static final Class<?>[] INFLATED = {
        ButtonBinding.class, CardImageBinding.class, CardImageSecondaryBinding.class,
        ContentScrollBinding.class, CoordinatorFrameBinding.class, CoordinatorPageBinding.class,
        CoordinatorRecyclerBinding.class, DetailBinding.class, GuidelineLottieBinding.class,
        ItemCardBinding.class, ItemDetailBinding.class, ItemFlowCardBinding.class,
        ItemMediaCardBinding.class, ItemRowBinding.class, LinearTextBinding.class,
        LottieCardBinding.class, MainContentBinding.class, SearchListBinding.class,
        WebViewBinding.class,
    };

    /** Bind-only bindings with numbered views, each with the layout written for it. */
    private static final Object[][] BOUND = {
        {AppBarBinding.class, R.layout.app_bar}, {ButtonCardBinding.class, R.layout.button_card},
        {ButtonRowBinding.class, R.layout.button_row},
        {CollapsibleToolbarAltBinding.class, R.layout.collapsible_toolbar_alt},
        {CollapsibleToolbarBinding.class, R.layout.collapsible_toolbar},
        {CollapsingListBinding.class, R.layout.collapsing_list},
        {CollapsingToolbarBinding.class, R.layout.collapsing_toolbar},
        {DetailHeaderBinding.class, R.layout.detail_header}, {DialogBinding.class, R.layout.dialog},
        {FilterChipsBinding.class, R.layout.filter_chips},
        {HeaderRowBinding.class, R.layout.header_row}, {ItemGroupBinding.class, R.layout.item_group},
        {ItemImageTextBinding.class, R.layout.item_image_text},
        {ItemShapeImageBinding.class, R.layout.item_shape_image},
        {ItemSummaryBinding.class, R.layout.item_summary},
        {MaterialButtonsBinding.class, R.layout.material_buttons},
        {ProfileHeaderBinding.class, R.layout.profile_header},
        {ScrollHeaderBinding.class, R.layout.scroll_header},
        {ToolbarGroupBinding.class, R.layout.toolbar_group},
        {ToolbarHeaderBinding.class, R.layout.toolbar_header},
    };

    @Test
    public void numberedLayoutsHoldEveryViewTheirBindingsLookUp() throws Exception {
        // Material widgets refuse to inflate unless the context carries a MaterialComponents
        // theme, so the application is wrapped in one before any layout is read.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Gives inflated roots a parent to resolve their layout params against; every call passes
        // false, so nothing is attached and the parent stays empty.
        FrameLayout parent = new FrameLayout(context);
        for (Class<?> binding : INFLATED) {
            // getMethod throws NoSuchMethodException if a listed class lacks this exact signature,
            // which fails the test as well.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class);
            call(binding, inflate, inflater, parent, false);
        }
        for (Object[] row : BOUND) {
            Class<?> binding = (Class<?>) row[0];
            // row[1] is the layout id paired with the binding, unboxed from Integer before
            // inflating.
            View root = inflater.inflate((Integer) row[1], parent, false);
            call(binding, binding.getMethod("bind", View.class), root);
        }
    }

    private static void call(Class<?> binding, Method method, Object... args) throws Exception {
        try {
            // A null receiver works because inflate and bind are static.
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Reflection wraps whatever the binding threw; unwrapping the cause keeps its real
            // message, such as the id of a missing view, in the failure.
            throw new AssertionError(binding.getSimpleName() + ": " + e.getCause(), e.getCause());
        }
    }
}
