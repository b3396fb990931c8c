/*
 * Binds the item_special_instruction layout, whose root is itself the instruction TextView, so
 * there is no child lookup and no missing-id failure.
 */
package com.dalraria.kds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalraria.kds.R;

public final class ItemSpecialInstructionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView instructionText;

  private ItemSpecialInstructionBinding(@NonNull TextView rootView,
      @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; a true attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.item_special_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialInstructionBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // instructionText and the root are the same object; a root that is not a TextView fails the
    // cast with ClassCastException.
    TextView instructionText = (TextView) rootView;
    return new ItemSpecialInstructionBinding((TextView) rootView, instructionText);
  }
}
