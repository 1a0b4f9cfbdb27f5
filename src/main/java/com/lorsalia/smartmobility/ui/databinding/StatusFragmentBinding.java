/*
 * Binds the status_fragment layout by resolving eight child views against a ConstraintLayout root:
 * an icon and text for an empty list, a CardView, a FragmentContainerView, a label, a RecyclerView
 * and two ShimmerFrameLayouts. inflate builds the view tree, and bind looks up every child by ID
 * and either returns a fully populated instance or throws. No field is null on a returned
 * instance, so callers can use the fields without checks.
 */
package com.lorsalia.smartmobility.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorsalia.smartmobility.ui.R;

public final class StatusFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView emptyListIcon;

    public final TextView emptyListText;

    public final CardView mapCard;

    public final FragmentContainerView mapFragment;

    public final TextView noticeListLabel;

    public final RecyclerView noticeListRecyclerView;

    public final ShimmerFrameLayout noticeListShimmer;

    public final ShimmerFrameLayout shimmer;

    /**
     * Private so that only bind, after all eight lookups succeed, can create an instance.
     */
    private StatusFragmentBinding(ConstraintLayout rootView, AppCompatImageView emptyListIcon,
            TextView emptyListText, CardView mapCard, FragmentContainerView mapFragment,
            TextView noticeListLabel, RecyclerView noticeListRecyclerView,
            ShimmerFrameLayout noticeListShimmer, ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.emptyListIcon = emptyListIcon;
        this.emptyListText = emptyListText;
        this.mapCard = mapCard;
        this.mapFragment = mapFragment;
        this.noticeListLabel = noticeListLabel;
        this.noticeListRecyclerView = noticeListRecyclerView;
        this.noticeListShimmer = noticeListShimmer;
        this.shimmer = shimmer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatusFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView afterwards keeps attachment explicit. With
     * attachToParent true and a null parent, the addView call throws a NullPointerException.
     */
    public static StatusFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.status_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so each view may sit at any depth. The
     * two ShimmerFrameLayouts are distinct views found under separate IDs.
     */
    public static StatusFragmentBinding bind(View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.emptyListIcon;
            AppCompatImageView emptyListIcon = rootView.findViewById(id);
            if (emptyListIcon == null) {
                break missingId;
            }

            id = R.id.emptyListText;
            TextView emptyListText = rootView.findViewById(id);
            if (emptyListText == null) {
                break missingId;
            }

            id = R.id.mapCard;
            CardView mapCard = rootView.findViewById(id);
            if (mapCard == null) {
                break missingId;
            }

            id = R.id.mapFragment;
            FragmentContainerView mapFragment = rootView.findViewById(id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.noticeListLabel;
            TextView noticeListLabel = rootView.findViewById(id);
            if (noticeListLabel == null) {
                break missingId;
            }

            id = R.id.noticeListRecyclerView;
            RecyclerView noticeListRecyclerView = rootView.findViewById(id);
            if (noticeListRecyclerView == null) {
                break missingId;
            }

            id = R.id.noticeListShimmer;
            ShimmerFrameLayout noticeListShimmer = rootView.findViewById(id);
            if (noticeListShimmer == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = rootView.findViewById(id);
            if (shimmer == null) {
                break missingId;
            }

            // Only reached when every lookup returned non-null. The cast requires rootView itself
            // to be the ConstraintLayout, not a child of it.
            return new StatusFragmentBinding((ConstraintLayout) rootView, emptyListIcon,
                    emptyListText, mapCard, mapFragment, noticeListLabel, noticeListRecyclerView,
                    noticeListShimmer, shimmer);
        }
        // For example, if only noticeListRecyclerView is absent, the first five lookups pass and
        // id holds R.id.noticeListRecyclerView at the break. Its resource name then goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
