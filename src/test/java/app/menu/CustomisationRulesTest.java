/*
 * Checks CustomisationAdapter2, which shows the variants of one customisation as checkbox rows,
 * enforces its max, and reports each change through a listener. show builds a themed activity with
 * a RecyclerView and the adapter. tap clicks a row and lays the list out again, so the rebound row
 * shows the new state. row binds the view at a position through CheckboxFormBinding, so it only
 * works for a position currently laid out.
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.databinding.CheckboxFormBinding;
import app.ui.widget.RadioOptionView;
import kotlin.Unit;

/**
 * The rules of a checkbox customisation (CustomisationAdapter2): at most max variants, a single
 * choice when min 0 and max 1, and the default option of a two-level variant.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomisationRulesTest {
    /** Reports as (variant position, option index, checked). */
    private final List<String> reported = new ArrayList<>();
    private RecyclerView list;

    private static ItemVariant variant(String id, String name, ItemOption... options) {
        // Options become null, not an empty list, when none are given.
        return new ItemVariant(id, null, name, null, 10.0, options.length == 0 ? null : Arrays.asList(options));
    }

    private CustomisationAdapter2 show(ItemCustomisation customisation, HashMap<Integer, Integer> preselected) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // The listener is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        CustomisationAdapter2 adapter = new CustomisationAdapter2(customisation, 0, preselected, (c, item, variant, option, checked) -> {
            reported.add(variant + "," + option + "," + checked);
            return Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        relayout();
        return adapter;
    }

    private void relayout() {
        // Runs posted main-thread work, then a fixed 1080 by 4000 layout so every row is bound and
        // findViewHolderForAdapterPosition can find it.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private CheckboxFormBinding row(int position) {
        return CheckboxFormBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private void tap(int position) {
        // Clicks the row's root rather than the checkbox itself, so a tap anywhere on the row is
        // what toggles it.
        row(position).getRoot().performClick();
        relayout();
    }

    @Test
    public void aCheckPastMaxIsRefusedWithItsMessage() {
        show(new ItemCustomisation("c12", "ONE_LEVEL", 0, 2, null, "Add-ons", null, null, null,
                Arrays.asList(variant("v1", "Raita"), variant("v2", "Papad"), variant("v3", "Salad"))), null);

        tap(0);
        tap(1);
        // The third tap would exceed max 2 and must be refused.
        tap(2);

        assertTrue(row(0).checkBox.isChecked());
        assertTrue(row(1).checkBox.isChecked());
        assertFalse(row(2).checkBox.isChecked());
        assertEquals("You can choose up to 2 options for Add-ons", ShadowToast.getTextOfLatestToast());
        // The refused tap is never reported; option index -1 marks a one-level variant, which has
        // no option.
        assertEquals(Arrays.asList("0,-1,true", "1,-1,true"), reported);
    }

    @Test
    public void withMinZeroAndMaxOneACheckReplacesTheLastAndAnUncheckStays() {
        show(new ItemCustomisation("c21", "ONE_LEVEL", 0, 1, null, "Drink", null, null, null,
                Arrays.asList(variant("v1", "Buttermilk"), variant("v2", "Soft drink"))), null);

        tap(0);
        // With min 0 and max 1, the second check clears the first instead of being refused.
        tap(1);
        assertFalse(row(0).checkBox.isChecked());
        assertTrue(row(1).checkBox.isChecked());

        tap(1);
        // Forces a full rebind to prove the uncheck is held in adapter state and not only in the
        // view.
        list.getAdapter().notifyDataSetChanged();
        relayout();
        assertFalse(row(0).checkBox.isChecked());
        assertFalse(row(1).checkBox.isChecked());
    }

    @Test
    public void aTwoLevelVariantWithoutDefaultOptionStartsOnItsFirstOption() {
        HashMap<Integer, Integer> preselected = new HashMap<>();
        // Marks variant 0 as chosen with no option, so the adapter must pick the option it starts
        // on.
        preselected.put(0, -1);
        show(new ItemCustomisation("c21", "TWO_LEVEL", 0, 1, null, "Make it a combo", null, "Drink", null,
                Arrays.asList(variant("v211", "Drink", new ItemOption("o1", "Buttermilk", null, 25.0),
                        new ItemOption("o2", "Soft drink", null, 40.0)))), preselected);

        RadioOptionView first = (RadioOptionView) row(0).radioGroup.getChildAt(0);
        RadioOptionView second = (RadioOptionView) row(0).radioGroup.getChildAt(1);
        // The preselection checks the variant's box and its first radio option, leaving the second
        // unchecked.
        assertTrue(row(0).checkBox.isChecked());
        assertTrue(first.getRadioButton().isChecked());
        assertFalse(second.getRadioButton().isChecked());
    }
}
