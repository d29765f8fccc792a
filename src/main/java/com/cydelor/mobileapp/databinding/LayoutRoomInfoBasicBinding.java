/*
 * Gives typed access to the 29 child views of the basic room-info form layout, among them the
 * app's own input components, spinners, count edit texts and their containers. Callers inflate the
 * layout through one of the inflate overloads, which hands the root to bind. bind resolves each id
 * in a fixed order and either builds the binding or throws for the first id not found. Instances
 * are fixed holders: every field is final and assigned once in the private constructor.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.DropDownSelectLayout;
import com.cydelor.mobileapp.ui.component.InputTypeLayout;
import com.cydelor.mobileapp.ui.component.InputTypeMultiLineLayout;
import com.cydelor.mobileapp.ui.component.InputTypeWithCountLayout;

/**
 * The root must be a LinearLayout, because bind casts to it after all lookups succeed and getRoot
 * returns it with that type.
 */
public final class LayoutRoomInfoBasicBinding implements ViewBinding {
/**
 * Not looked up by id; this is the view passed to bind, which inflate also attaches to the parent
 * when asked.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Three fields are InputTypeMultiLineLayout from the app's component package. Lookup is only by
 * id, and findChildViewById's generic result is assigned to the declared type, so a view of
 * another class under that id throws ClassCastException rather than being reported as missing.
 */
@NonNull
public final InputTypeMultiLineLayout addressLotInputLayout;

@NonNull
public final InputTypeLayout areaSizeInputLayout;

/**
 * Each count field is a plain EditText paired with a LinearLayout container of the same prefix.
 * The two are bound separately, and both must exist for bind to succeed.
 */
@NonNull
public final EditText bathroomCountEditText;

@NonNull
public final LinearLayout bathroomCountLayout;

@NonNull
public final DropDownSelectLayout buildingTypeInputLayout;

/**
 * The spinners are AppCompatSpinner fields that sit beside DropDownSelectLayout fields with a
 * matching prefix; each has its own id and lookup.
 */
@NonNull
public final AppCompatSpinner buildingTypeSpinner;

@NonNull
public final InputTypeMultiLineLayout detailAddressInputLayout;

@NonNull
public final LinearLayout duplexLayout;

@NonNull
public final DropDownSelectLayout elevatorInputLayout;

@NonNull
public final AppCompatSpinner elevatorTypeSpinner;

@NonNull
public final TextView findAddressTextView;

@NonNull
public final DropDownSelectLayout floorInputLayout;

@NonNull
public final AppCompatSpinner floorSpinner;

@NonNull
public final EditText kitchenCountEditText;

@NonNull
public final LinearLayout kitchenCountLayout;

@NonNull
public final EditText livingroomCountEditText;

@NonNull
public final LinearLayout livingroomCountLayout;

@NonNull
public final LinearLayout notPrivateLayout;

@NonNull
public final DropDownSelectLayout parkingAvailableInputLayout;

@NonNull
public final AppCompatSpinner parkingAvailableTypeSpinner;

@NonNull
public final InputTypeWithCountLayout parkingDetailInputTypeLayout;

@NonNull
public final EditText roomCountEditText;

/**
 * Separate from roomCountEditText. Binding only resolves it and sets nothing, so its text and
 * visibility stay as the layout declares until callers change them.
 */
@NonNull
public final TextView roomCountErrorMessageTextView;

@NonNull
public final LinearLayout roomCountLayout;

@NonNull
public final InputTypeLayout roomNameInputLayout;

@NonNull
public final LinearLayout roomOptionLayout;

@NonNull
public final LinearLayout shareBathroomLayout;

@NonNull
public final LinearLayout shareKitchenLayout;

/**
 * Private, so instances come only from bind, after all 29 lookups succeeded. Adding or removing a
 * view means changing the field, this parameter list, the assignments and the lookup and argument
 * list in bind together.
 */
@NonNull
public final InputTypeMultiLineLayout streetAddressInputLayout; private LayoutRoomInfoBasicBinding(@NonNull LinearLayout rootView,
    @NonNull InputTypeMultiLineLayout addressLotInputLayout,
    @NonNull InputTypeLayout areaSizeInputLayout, @NonNull EditText bathroomCountEditText,
    @NonNull LinearLayout bathroomCountLayout, @NonNull DropDownSelectLayout buildingTypeInputLayout,
    @NonNull AppCompatSpinner buildingTypeSpinner,
    @NonNull InputTypeMultiLineLayout detailAddressInputLayout,
    @NonNull LinearLayout duplexLayout, @NonNull DropDownSelectLayout elevatorInputLayout,
    @NonNull AppCompatSpinner elevatorTypeSpinner, @NonNull TextView findAddressTextView,
    @NonNull DropDownSelectLayout floorInputLayout, @NonNull AppCompatSpinner floorSpinner,
    @NonNull EditText kitchenCountEditText, @NonNull LinearLayout kitchenCountLayout,
    @NonNull EditText livingroomCountEditText, @NonNull LinearLayout livingroomCountLayout,
    @NonNull LinearLayout notPrivateLayout,
    @NonNull DropDownSelectLayout parkingAvailableInputLayout,
    @NonNull AppCompatSpinner parkingAvailableTypeSpinner,
    @NonNull InputTypeWithCountLayout parkingDetailInputTypeLayout,
    @NonNull EditText roomCountEditText, @NonNull TextView roomCountErrorMessageTextView,
    @NonNull LinearLayout roomCountLayout, @NonNull InputTypeLayout roomNameInputLayout,
    @NonNull LinearLayout roomOptionLayout, @NonNull LinearLayout shareBathroomLayout,
    @NonNull LinearLayout shareKitchenLayout,
    @NonNull InputTypeMultiLineLayout streetAddressInputLayout) {
  // Many parameters share a type: besides the root there are nine LinearLayouts, four EditTexts
  // and four spinners. A swapped argument in bind would therefore still compile and would silently
  // bind the wrong view.
  this.rootView = rootView;
  this.addressLotInputLayout = addressLotInputLayout;
  this.areaSizeInputLayout = areaSizeInputLayout;
  this.bathroomCountEditText = bathroomCountEditText;
  this.bathroomCountLayout = bathroomCountLayout;
  this.buildingTypeInputLayout = buildingTypeInputLayout;
  this.buildingTypeSpinner = buildingTypeSpinner;
  this.detailAddressInputLayout = detailAddressInputLayout;
  this.duplexLayout = duplexLayout;
  this.elevatorInputLayout = elevatorInputLayout;
  this.elevatorTypeSpinner = elevatorTypeSpinner;
  this.findAddressTextView = findAddressTextView;
  this.floorInputLayout = floorInputLayout;
  this.floorSpinner = floorSpinner;
  this.kitchenCountEditText = kitchenCountEditText;
  this.kitchenCountLayout = kitchenCountLayout;
  this.livingroomCountEditText = livingroomCountEditText;
  this.livingroomCountLayout = livingroomCountLayout;
  this.notPrivateLayout = notPrivateLayout;
  this.parkingAvailableInputLayout = parkingAvailableInputLayout;
  this.parkingAvailableTypeSpinner = parkingAvailableTypeSpinner;
  this.parkingDetailInputTypeLayout = parkingDetailInputTypeLayout;
  this.roomCountEditText = roomCountEditText;
  this.roomCountErrorMessageTextView = roomCountErrorMessageTextView;
  this.roomCountLayout = roomCountLayout;
  this.roomNameInputLayout = roomNameInputLayout;
  this.roomOptionLayout = roomOptionLayout;
  this.shareBathroomLayout = shareBathroomLayout;
  this.shareKitchenLayout = shareKitchenLayout;
  this.streetAddressInputLayout = streetAddressInputLayout;
}

/**
 * Returns the same view that bind received, typed as LinearLayout; this is the view to add to a
 * container or to set as content.
 */
@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutRoomInfoBasicBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attach, so layout params on the root are not resolved against
  // any container.
  return inflate(inflater, null, false);
}

@NonNull
public static LayoutRoomInfoBasicBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation itself never attaches (false). The parent only supplies layout params, and the
  // explicit addView below does any attaching, so the same root is returned in both cases.
  View root = inflater.inflate(R.layout.layout_room_info_basic, parent, false);
  if (attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since it is dereferenced here.
    parent.addView(root);
  }
  // bind runs after any addView, so if a view is missing, the throw happens after the root has
  // already been added to parent.
  return bind(root);
}

/**
 * Can also be called on a root inflated elsewhere, as long as that tree contains all 29 ids.
 * Lookups run in alphabetical field order, which decides which id is reported when several are
 * absent.
 */
@NonNull
public static LayoutRoomInfoBasicBinding bind(@NonNull View rootView) {
  // Each lookup records its id so the first missing view can be reported.
  int id;
  // A failed lookup breaks out of this labeled block, skipping the constructor call, so no partly
  // filled instance is ever created.
  missingId: {
    // For example, if both floorSpinner and roomCountEditText are absent, floorSpinner is checked
    // earlier in this sequence, so it is the one named in the exception.
    id = R.id.addressLotInputLayout;
    InputTypeMultiLineLayout addressLotInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (addressLotInputLayout == null) {
      break missingId;
    }

    id = R.id.areaSizeInputLayout;
    InputTypeLayout areaSizeInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (areaSizeInputLayout == null) {
      break missingId;
    }

    id = R.id.bathroomCountEditText;
    EditText bathroomCountEditText = ViewBindings.findChildViewById(rootView, id);
    if (bathroomCountEditText == null) {
      break missingId;
    }

    id = R.id.bathroomCountLayout;
    LinearLayout bathroomCountLayout = ViewBindings.findChildViewById(rootView, id);
    if (bathroomCountLayout == null) {
      break missingId;
    }

    id = R.id.buildingTypeInputLayout;
    DropDownSelectLayout buildingTypeInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (buildingTypeInputLayout == null) {
      break missingId;
    }

    id = R.id.buildingTypeSpinner;
    AppCompatSpinner buildingTypeSpinner = ViewBindings.findChildViewById(rootView, id);
    if (buildingTypeSpinner == null) {
      break missingId;
    }

    id = R.id.detailAddressInputLayout;
    InputTypeMultiLineLayout detailAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailAddressInputLayout == null) {
      break missingId;
    }

    id = R.id.duplexLayout;
    LinearLayout duplexLayout = ViewBindings.findChildViewById(rootView, id);
    if (duplexLayout == null) {
      break missingId;
    }

    id = R.id.elevatorInputLayout;
    DropDownSelectLayout elevatorInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (elevatorInputLayout == null) {
      break missingId;
    }

    id = R.id.elevatorTypeSpinner;
    AppCompatSpinner elevatorTypeSpinner = ViewBindings.findChildViewById(rootView, id);
    if (elevatorTypeSpinner == null) {
      break missingId;
    }

    id = R.id.findAddressTextView;
    TextView findAddressTextView = ViewBindings.findChildViewById(rootView, id);
    if (findAddressTextView == null) {
      break missingId;
    }

    id = R.id.floorInputLayout;
    DropDownSelectLayout floorInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (floorInputLayout == null) {
      break missingId;
    }

    id = R.id.floorSpinner;
    AppCompatSpinner floorSpinner = ViewBindings.findChildViewById(rootView, id);
    if (floorSpinner == null) {
      break missingId;
    }

    id = R.id.kitchenCountEditText;
    EditText kitchenCountEditText = ViewBindings.findChildViewById(rootView, id);
    if (kitchenCountEditText == null) {
      break missingId;
    }

    id = R.id.kitchenCountLayout;
    LinearLayout kitchenCountLayout = ViewBindings.findChildViewById(rootView, id);
    if (kitchenCountLayout == null) {
      break missingId;
    }

    id = R.id.livingroomCountEditText;
    EditText livingroomCountEditText = ViewBindings.findChildViewById(rootView, id);
    if (livingroomCountEditText == null) {
      break missingId;
    }

    id = R.id.livingroomCountLayout;
    LinearLayout livingroomCountLayout = ViewBindings.findChildViewById(rootView, id);
    if (livingroomCountLayout == null) {
      break missingId;
    }

    id = R.id.notPrivateLayout;
    LinearLayout notPrivateLayout = ViewBindings.findChildViewById(rootView, id);
    if (notPrivateLayout == null) {
      break missingId;
    }

    id = R.id.parkingAvailableInputLayout;
    DropDownSelectLayout parkingAvailableInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (parkingAvailableInputLayout == null) {
      break missingId;
    }

    id = R.id.parkingAvailableTypeSpinner;
    AppCompatSpinner parkingAvailableTypeSpinner = ViewBindings.findChildViewById(rootView, id);
    if (parkingAvailableTypeSpinner == null) {
      break missingId;
    }

    id = R.id.parkingDetailInputTypeLayout;
    // parkingDetailInputTypeLayout is the only InputTypeWithCountLayout here; like the other
    // custom types, a wrong class under this id fails at the assignment, not at the null check.
    InputTypeWithCountLayout parkingDetailInputTypeLayout = ViewBindings.findChildViewById(rootView, id);
    if (parkingDetailInputTypeLayout == null) {
      break missingId;
    }

    id = R.id.roomCountEditText;
    EditText roomCountEditText = ViewBindings.findChildViewById(rootView, id);
    if (roomCountEditText == null) {
      break missingId;
    }

    id = R.id.roomCountErrorMessageTextView;
    TextView roomCountErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
    if (roomCountErrorMessageTextView == null) {
      break missingId;
    }

    id = R.id.roomCountLayout;
    LinearLayout roomCountLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomCountLayout == null) {
      break missingId;
    }

    id = R.id.roomNameInputLayout;
    InputTypeLayout roomNameInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomNameInputLayout == null) {
      break missingId;
    }

    id = R.id.roomOptionLayout;
    LinearLayout roomOptionLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomOptionLayout == null) {
      break missingId;
    }

    id = R.id.shareBathroomLayout;
    LinearLayout shareBathroomLayout = ViewBindings.findChildViewById(rootView, id);
    if (shareBathroomLayout == null) {
      break missingId;
    }

    id = R.id.shareKitchenLayout;
    LinearLayout shareKitchenLayout = ViewBindings.findChildViewById(rootView, id);
    if (shareKitchenLayout == null) {
      break missingId;
    }

    // The last lookup; reaching the constructor below means every one of the 29 ids resolved to a
    // non-null view.
    id = R.id.streetAddressInputLayout;
    InputTypeMultiLineLayout streetAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (streetAddressInputLayout == null) {
      break missingId;
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout. It is reached only
    // after every lookup has passed, so a wrong root type is reported only when no view is
    // missing.
    return new LayoutRoomInfoBasicBinding((LinearLayout) rootView, addressLotInputLayout,
        areaSizeInputLayout, bathroomCountEditText, bathroomCountLayout, buildingTypeInputLayout,
        buildingTypeSpinner, detailAddressInputLayout, duplexLayout, elevatorInputLayout,
        elevatorTypeSpinner, findAddressTextView, floorInputLayout, floorSpinner,
        kitchenCountEditText, kitchenCountLayout, livingroomCountEditText, livingroomCountLayout,
        notPrivateLayout, parkingAvailableInputLayout, parkingAvailableTypeSpinner,
        parkingDetailInputTypeLayout, roomCountEditText, roomCountErrorMessageTextView,
        roomCountLayout, roomNameInputLayout, roomOptionLayout, shareBathroomLayout,
        shareKitchenLayout, streetAddressInputLayout);
  }
  // Reached only through a break, so id still holds the failed lookup. getResourceName gives the
  // package:type/entry form, e.g. com.cydelor.mobileapp:id/floorSpinner.
  String missingId = rootView.getResources().getResourceName(id);
  // Every missing view produces this same exception type, so callers can tell which view failed
  // only from the resource name appended to the fixed prefix.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
