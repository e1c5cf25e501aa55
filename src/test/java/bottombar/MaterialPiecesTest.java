package bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import app.chip.ChipCheckedListener;
import app.chip.ChipOutlineProvider;
import checkgroup.CheckGroup;
import checkgroup.GroupItemListener;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;
import graphics.XfermodePaint;
import savedstate.ExtendableSavedState;
import util.LibraryMembers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric so Material widgets, parcels and paints work off a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialPiecesTest {

  /**
   * Material widgets need a MaterialComponents theme on their context, so every widget here is
   * built from this wrapper.
   */
  private final ContextThemeWrapper context = new ContextThemeWrapper(
      RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

  @Test
  public void barListenersClearTheBarsAnimatorAtTheEnd() {
    BottomAppBar bar = new BottomAppBar(context);
    // Both animators are planted in the bar's private fields so the end callbacks have something
    // to clear.
    LibraryMembers.set(bar, BottomAppBar.class, "modeAnimator", new ValueAnimator());
    LibraryMembers.set(bar, BottomAppBar.class, "menuAnimator", new ValueAnimator());
    // The animator argument is null because only the bar's fields are checked afterwards.
    new BarAnimationListener(bar).onAnimationEnd(null);
    new BarFabAnimationListener(bar).onAnimationEnd(null);
    assertNull(LibraryMembers.get(bar, BottomAppBar.class, "modeAnimator"));
    assertNull(LibraryMembers.get(bar, BottomAppBar.class, "menuAnimator"));
  }

  @Test
  public void menuAnimationAppliesAPendingMenuUnlessCancelled() {
    List<Integer> replaced = new ArrayList<>();
    BottomAppBar bar = new BottomAppBar(context) {
      @Override
      public void replaceMenu(int newMenu) {
        replaced.add(newMenu);
      }
    };
    ActionMenuView menuView = new ActionMenuView(context);
    // A pending menu id is planted so that an end callback has a menu to apply.
    LibraryMembers.set(bar, BottomAppBar.class, "pendingMenuResId", 42);
    MenuAnimationListener cancelled = new MenuAnimationListener(bar, menuView, 0, false);
    // Cancel comes before end, as an animator reports it, and the end after a cancel must not
    // replace the menu.
    cancelled.onAnimationCancel(null);
    cancelled.onAnimationEnd(null);
    assertTrue(replaced.isEmpty());
    // A fresh listener that was never cancelled applies the pending menu exactly once.
    new MenuAnimationListener(bar, menuView, 0, false).onAnimationEnd(null);
    assertEquals(List.of(42), replaced);
  }

  @Test
  public void fabTranslateCallbackMovesAHiddenFabToTheModesPlaceAndShowsIt() {
    BottomAppBar bar = new BottomAppBar(context);
    // With an exact 1000-pixel width, end alignment gives the fab a positive offset and centre
    // alignment gives zero.
    bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    FloatingActionButton fab = new FloatingActionButton(context);
    // The fab starts hidden, so onHidden is expected both to move it and to show it again.
    fab.hide();
    assertTrue(fab.isOrWillBeHidden());
    new FabTranslateCallback(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END).onHidden(fab);
    assertTrue(fab.getTranslationX() > 0);
    assertTrue(fab.isOrWillBeShown());
    new FabTranslateCallback(bar, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER).onHidden(fab);
    assertEquals(0f, fab.getTranslationX(), 0f);
  }

  @Test
  public void chipCheckedListenerTellsTheGroupAndTheUsersListener() {
    Chip chip = new Chip(context);
    chip.setCheckable(true);
    CheckGroup group = new CheckGroup();
    int[] changes = {0};
    group.onCheckedStateChangeListener = () -> changes[0]++;
    // The internal listener is what links the chip to the group's checked set.
    chip.setInternalOnCheckedChangeListener(new GroupItemListener(group));
    List<Boolean> told = new ArrayList<>();
    chip.setOnCheckedChangeListener((button, isChecked) -> told.add(isChecked));
    ChipCheckedListener listener = new ChipCheckedListener(chip);

    // The listener is called directly, so the chip's own checked state is not changed first.
    listener.onCheckedChanged(chip, true);
    assertTrue(group.checked.contains(chip));
    assertEquals(1, changes[0]);
    assertEquals(List.of(true), told);

    // the last checked chip of a group that requires a selection stays checked, unreported
    group.selectionRequired = true;
    listener.onCheckedChanged(chip, false);
    assertTrue(group.checked.contains(chip));
    assertTrue(chip.isChecked());
    assertEquals(1, changes[0]);
    // The user's listener still hears false even though the chip stays checked.
    assertTrue(told.contains(false));
  }

  @Test
  public void chipOutlineIsTheDrawablesOrTransparentWithoutOne() {
    Chip chip = new Chip(context);
    // Bounds are set first so the drawable's outline has a rect to copy, here 120 by 40.
    chip.getChipDrawable().setBounds(0, 0, 120, 40);
    Outline expected = new Outline();
    chip.getChipDrawable().getOutline(expected);
    Outline outline = new Outline();
    new ChipOutlineProvider(chip).getOutline(chip, outline);
    Rect rect = new Rect();
    assertTrue(outline.getRect(rect));
    assertEquals(new Rect(0, 0, 120, 40), rect);
    assertEquals(expected.getRadius(), outline.getRadius(), 0f);
    assertEquals(expected.getAlpha(), outline.getAlpha(), 0f);

    // With the drawable removed, the provider has no outline to copy.
    LibraryMembers.set(chip, Chip.class, "chipDrawable", null);
    Outline none = new Outline();
    // Alpha is preset to 1 so a result of 0 shows the provider set it.
    none.setAlpha(1f);
    new ChipOutlineProvider(chip).getOutline(chip, none);
    assertEquals(0f, none.getAlpha(), 0f);
  }

  @Test
  public void extendableSavedStateKeepsItsKeyedBundlesThroughAParcel() {
    // The empty parcel is written in the order CREATOR reads it: a null super state, a count of 0,
    // an empty key array and an empty bundle array.
    Parcel empty = Parcel.obtain();
    empty.writeParcelable(null, 0);
    empty.writeInt(0);
    empty.writeStringArray(new String[0]);
    empty.writeTypedArray(new Bundle[0], 0);
    empty.setDataPosition(0);
    ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(empty);
    Bundle first = new Bundle();
    first.putInt("position", 3);
    Bundle second = new Bundle();
    second.putString("query", "sofa");
    state.states.put("list", first);
    state.states.put("search", second);

    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    // The parcel is rewound before reading, or CREATOR would read from its end.
    parcel.setDataPosition(0);
    ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(parcel);
    assertEquals(2, copy.states.size());
    assertEquals(3, copy.states.get("list").getInt("position"));
    assertEquals("sofa", copy.states.get("search").getString("query"));
  }

  @Test
  public void xfermodePaintClampsAlphaAndKeepsItsFlags() {
    XfermodePaint paint = new XfermodePaint(Paint.DITHER_FLAG, PorterDuff.Mode.SRC_IN);
    assertTrue((paint.getFlags() & Paint.DITHER_FLAG) != 0);
    assertFalse((paint.getFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
    // Alpha is clamped into 0 to 255, so 300 reads back as 255 and -20 as 0.
    paint.setAlpha(300);
    assertEquals(255, paint.getAlpha());
    paint.setAlpha(-20);
    assertEquals(0, paint.getAlpha());
  }
}
