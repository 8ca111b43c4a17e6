/*
 * Checks how CustomisationAdapter picks a row for each customisation and which option a radio row
 * starts on. View types are read straight from the adapter. The second test lays out a real
 * RecyclerView so rows are bound and the listener fires. Every choice event the adapter reports is
 * appended to reported as row, variant, option and checked.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.ItemCustomisation;
import com.zalsaro.fot.model.response.ItemOption;
import com.zalsaro.fot.model.response.ItemVariant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.databinding.RadioListBinding;
import app.ui.widget.RadioOptionView;

/**
 * How the option picker shows a customisation (CustomisationAdapter): one-of-one as a radio list
 * whatever its type, otherwise checkboxes; and the option a radio variant starts on.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomisationRowsTest {
    private final List<String> reported = new ArrayList<>();

    private static ItemCustomisation customisation(String type, int min, int max, ItemVariant... variants) {
        // Varies only the type, bounds and variants; the name fields are fixed text.
        return new ItemCustomisation("c", type, min, max, null, "Choice", null, "Option", null, Arrays.asList(variants));
    }

    private static ItemVariant variant(String id, ItemOption... options) {
        // A variant without options gets null rather than an empty list.
        return new ItemVariant(id, null, id, null, 0.0, options.length == 0 ? null : Arrays.asList(options));
    }

    private CustomisationAdapter adapter(ItemCustomisation... rows) {
        return new CustomisationAdapter(Arrays.asList(rows), (c, row, variant, option, checked) ->
                reported.add(row + "," + variant + "," + option + "," + checked), new HashMap<>());
    }

    @Test
    public void oneOfOneIsARadioListAndTheRestAreCheckboxesByType() {
        CustomisationAdapter adapter = adapter(customisation("ONE_LEVEL", 1, 1, variant("a")),
                customisation("TWO_LEVEL", 1, 1, variant("a")), customisation("ONE_LEVEL", 0, 2, variant("a")),
                customisation("TWO_LEVEL", 0, 1, variant("a")), customisation("THREE_LEVEL", 0, 2, variant("a")));

        // Both min 1, max 1 rows share one view type, whether ONE_LEVEL or TWO_LEVEL.
        assertEquals(2131558527, adapter.getItemViewType(0));
        assertEquals(2131558527, adapter.getItemViewType(1));
        // With other bounds the type decides the row, so ONE_LEVEL and TWO_LEVEL now get different
        // view types.
        assertEquals(2131558531, adapter.getItemViewType(2));
        assertEquals(2131558528, adapter.getItemViewType(3));
        try {
            // THREE_LEVEL matches no row and must throw.
            adapter.getItemViewType(4);
            throw new AssertionError("an unknown type has no row");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aRadioVariantWithoutDefaultOptionStartsOnItsFirstOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applies a MaterialComponents theme, which the Material widgets in the row layouts need.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter(customisation("TWO_LEVEL", 1, 1,
                variant("drink", new ItemOption("tea", "Tea", null, 10.0), new ItemOption("coffee", "Coffee", null, 20.0)))));
        // Runs pending main-thread work first. The exact 1080 by 4000 layout that follows makes
        // the list bind its first row, so its view holder can be found.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        RadioListBinding row = RadioListBinding.bind(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(((RadioOptionView) row.radioGroup.getChildAt(0)).getRadioButton().isChecked());
        assertFalse(((RadioOptionView) row.radioGroup.getChildAt(1)).getRadioButton().isChecked());
        // Starting on the first option is reported exactly once as a selection: row 0, variant 0,
        // option 0, checked.
        assertEquals(Collections.singletonList("0,0,0,true"), reported);
    }
}
