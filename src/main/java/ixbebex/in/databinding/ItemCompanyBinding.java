/*
 * Binds the item_company layout, whose root is a ConstraintLayout holding action and edit
 * containers, edit, delete and arrow icons, and three TextViews. inflate creates the tree and
 * hands its root to bind. bind resolves nine child ids in order and throws NullPointerException
 * with the resource name of the first one not found. The root field is not looked up: bind casts
 * the passed view, so root and getRoot() return the same ConstraintLayout.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixbebex.in.R;

public final class ItemCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llCompanyName;

  /**
   * Points to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvGstin;

  @NonNull
  public final TextView tvName;

  private ItemCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionView,
      @NonNull ImageView arrowView, @NonNull LinearLayout editView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llCompanyName,
      @NonNull ConstraintLayout root, @NonNull TextView tvCompanyName, @NonNull TextView tvGstin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.arrowView = arrowView;
    this.editView = editView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llCompanyName = llCompanyName;
    this.root = root;
    this.tvCompanyName = tvCompanyName;
    this.tvGstin = tvGstin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind requires, rather than
    // the parent. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Six lookups run before the root cast. If, say, iv_edit is absent, id is R.id.iv_edit at the
    // break and the remaining lookups never run.
    missingId: {
      id = R.id.action_view;
      LinearLayout actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      LinearLayout editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = rootView.findViewById(id);
      if (llCompanyName == null) {
        break missingId;
      }

      // This step does no lookup, so id keeps R.id.ll_company_name. A non-ConstraintLayout root
      // throws ClassCastException here, after the first six lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_gstin;
      TextView tvGstin = rootView.findViewById(id);
      if (tvGstin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so both constructor arguments refer to one
      // object.
      return new ItemCompanyBinding((ConstraintLayout) rootView, actionView, arrowView, editView,
          ivDelete, ivEdit, llCompanyName, root, tvCompanyName, tvGstin, tvName);
    }
    // The message names only the failed id, in package:id/name form, for example one ending in
    // "id/tv_gstin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
