/*
 * Holds typed references to the views of the fragment_home layout so callers can use fields
 * instead of repeated lookups. The two inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by resource ID and casts the root to SwipeRefreshLayout.
 * Only then does it call the private constructor, so every field of a returned instance is
 * non-null. If any lookup fails, bind stops at that view and throws a NullPointerException naming
 * its resource. The object holds no state besides these final references, and getRoot exposes the
 * root, which is also stored as guestHomeSwipeLayout.
 */
package com.cydelor.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cydelor.mobileapp.R;
import com.cydelor.mobileapp.ui.component.HomeHotContentsLayout;
import com.cydelor.mobileapp.ui.component.RadiusFrameLayout;
import com.cydelor.mobileapp.ui.component.WrapContentViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Meets the ViewBinding contract by returning the stored SwipeRefreshLayout from getRoot. Every
 * view field is public and final, and each is set once by the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot. It is the same object
     * as guestHomeSwipeLayout, because bind fills both from the one rootView it receives.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * bind requires each banner view as much as any other. A layout that lacks one of them makes
     * bind throw instead of leaving this field null.
     */
    @NonNull
    public final ImageView bannerCloseImageView;

    @NonNull
    public final RadiusFrameLayout bannerContentsLayout;

    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final CircleIndicator bannerIndicator;

    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final TextView bannerNotShowTodayTextView;

    /**
     * Declared as the framework ViewPager, so the view under this ID may be a ViewPager or any
     * subclass. A view of another class makes the assignment in bind fail with ClassCastException.
     */
    @NonNull
    public final ViewPager bannerPager;

    @NonNull
    public final ImageView blogImageView;

    @NonNull
    public final TextView companyInfoTextView;

    @NonNull
    public final LinearLayout companyInfoTitleLayout;

    @NonNull
    public final ImageView facebookImageView;

    @NonNull
    public final NestedScrollView guestHomeScrollView;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot
     * return the same SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout guestHomeSwipeLayout;

    @NonNull
    public final LinearLayout guideHorizontalLayout;

    @NonNull
    public final HorizontalScrollView guideHorizontalScrollView;

    @NonNull
    public final LinearLayout home1Layout;

    @NonNull
    public final LinearLayout home2Layout;

    @NonNull
    public final LinearLayout homeAptLayout;

    @NonNull
    public final LinearLayout homeBuildingLayout;

    @NonNull
    public final FrameLayout homeBusanTextView;

    @NonNull
    public final FrameLayout homeGyounggiTextView;

    /**
     * HomeHotContentsLayout is the type of three fields here (homeHotHostLayout,
     * homeRecommendLayout, myFavoriteLayout). bind checks each under its own ID, so any one
     * missing aborts the whole binding.
     */
    @NonNull
    public final HomeHotContentsLayout homeHotHostLayout;

    @NonNull
    public final LinearLayout homeHotelLayout;

    @NonNull
    public final FrameLayout homeIncheonTextView;

    @NonNull
    public final FrameLayout homeJejuTextView;

    @NonNull
    public final LinearLayout homePetLayout;

    @NonNull
    public final HomeHotContentsLayout homeRecommendLayout;

    @NonNull
    public final FrameLayout homeSeoulTextView;

    @NonNull
    public final LinearLayout homeStudioLayout;

    @NonNull
    public final LinearLayout homeSubwayLayout;

    @NonNull
    public final ImageView instagramImageView;

    @NonNull
    public final FrameLayout loadingProgressBar;

    @NonNull
    public final HomeHotContentsLayout myFavoriteLayout;

    @NonNull
    public final TextView privateRulesTextView;

    @NonNull
    public final ImageView registMyHouseLayout;

    /**
     * Typed as WrapContentViewPager, unlike bannerPager. The view found under this ID in bind is
     * cast to that class, so another class there fails with ClassCastException.
     */
    @NonNull
    public final WrapContentViewPager reviewPager;

    @NonNull
    public final CircleIndicator reviewPagerIndicator;

    @NonNull
    public final LinearLayout reviewPagerLayout;

    @NonNull
    public final LinearLayout roomSearchEditText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView useRulesTextView;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and bind has
     * already null-checked every argument. Many parameters share a type, so a swapped argument in
     * bind's call would still compile. The order there must therefore match this parameter list
     * exactly.
     */
    private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
                                @NonNull ImageView bannerCloseImageView, @NonNull RadiusFrameLayout bannerContentsLayout,
                                @NonNull ImageView bannerImageView, @NonNull CircleIndicator bannerIndicator,
                                @NonNull FrameLayout bannerLayout, @NonNull TextView bannerNotShowTodayTextView,
                                @NonNull ViewPager bannerPager, @NonNull ImageView blogImageView,
                                @NonNull TextView companyInfoTextView, @NonNull LinearLayout companyInfoTitleLayout,
                                @NonNull ImageView facebookImageView, @NonNull NestedScrollView guestHomeScrollView,
                                @NonNull SwipeRefreshLayout guestHomeSwipeLayout,
                                @NonNull LinearLayout guideHorizontalLayout,
                                @NonNull HorizontalScrollView guideHorizontalScrollView,
                                @NonNull LinearLayout home1Layout, @NonNull LinearLayout home2Layout,
                                @NonNull LinearLayout homeAptLayout, @NonNull LinearLayout homeBuildingLayout,
                                @NonNull FrameLayout homeBusanTextView,
                                @NonNull FrameLayout homeGyounggiTextView,
                                @NonNull HomeHotContentsLayout homeHotHostLayout,
                                @NonNull LinearLayout homeHotelLayout,
                                @NonNull FrameLayout homeIncheonTextView,
                                @NonNull FrameLayout homeJejuTextView,
                                @NonNull LinearLayout homePetLayout,
                                @NonNull HomeHotContentsLayout homeRecommendLayout,
                                @NonNull FrameLayout homeSeoulTextView,
                                @NonNull LinearLayout homeStudioLayout,
                                @NonNull LinearLayout homeSubwayLayout,
                                @NonNull ImageView instagramImageView,
                                @NonNull FrameLayout loadingProgressBar,
                                @NonNull HomeHotContentsLayout myFavoriteLayout,
                                @NonNull TextView privateRulesTextView,
                                @NonNull ImageView registMyHouseLayout, @NonNull WrapContentViewPager reviewPager,
                                @NonNull CircleIndicator reviewPagerIndicator,
                                @NonNull LinearLayout reviewPagerLayout,
                                @NonNull LinearLayout roomSearchEditText,
                                @NonNull LinearLayout titleLayout, @NonNull TextView useRulesTextView) {
        this.rootView = rootView;
        // Plain field copies with no validation; the non-null guarantee for these fields rests
        // entirely on bind's checks.
        this.bannerCloseImageView = bannerCloseImageView;
        this.bannerContentsLayout = bannerContentsLayout;
        this.bannerImageView = bannerImageView;
        this.bannerIndicator = bannerIndicator;
        this.bannerLayout = bannerLayout;
        this.bannerNotShowTodayTextView = bannerNotShowTodayTextView;
        this.bannerPager = bannerPager;
        this.blogImageView = blogImageView;
        this.companyInfoTextView = companyInfoTextView;
        this.companyInfoTitleLayout = companyInfoTitleLayout;
        this.facebookImageView = facebookImageView;
        this.guestHomeScrollView = guestHomeScrollView;
        this.guestHomeSwipeLayout = guestHomeSwipeLayout;
        this.guideHorizontalLayout = guideHorizontalLayout;
        this.guideHorizontalScrollView = guideHorizontalScrollView;
        this.home1Layout = home1Layout;
        this.home2Layout = home2Layout;
        this.homeAptLayout = homeAptLayout;
        this.homeBuildingLayout = homeBuildingLayout;
        this.homeBusanTextView = homeBusanTextView;
        this.homeGyounggiTextView = homeGyounggiTextView;
        this.homeHotHostLayout = homeHotHostLayout;
        this.homeHotelLayout = homeHotelLayout;
        this.homeIncheonTextView = homeIncheonTextView;
        this.homeJejuTextView = homeJejuTextView;
        this.homePetLayout = homePetLayout;
        this.homeRecommendLayout = homeRecommendLayout;
        this.homeSeoulTextView = homeSeoulTextView;
        this.homeStudioLayout = homeStudioLayout;
        this.homeSubwayLayout = homeSubwayLayout;
        this.instagramImageView = instagramImageView;
        this.loadingProgressBar = loadingProgressBar;
        this.myFavoriteLayout = myFavoriteLayout;
        this.privateRulesTextView = privateRulesTextView;
        this.registMyHouseLayout = registMyHouseLayout;
        this.reviewPager = reviewPager;
        this.reviewPagerIndicator = reviewPagerIndicator;
        this.reviewPagerLayout = reviewPagerLayout;
        this.roomSearchEditText = roomSearchEditText;
        this.titleLayout = titleLayout;
        this.useRulesTextView = useRulesTextView;
    }

    /**
     * Narrows ViewBinding.getRoot's return type from View to SwipeRefreshLayout, so callers can
     * use refresh methods without a cast. It returns the stored root, which is never null.
     */
    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from. The root's
     * layout_ attributes from the XML are therefore not applied until a caller adds it to a
     * container.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the attach branch below is never taken on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent to resolve the root's layout params and attaches the root to it only when asked.
     * When attachToParent is true, the caller must pass a non-null parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate returns the parent
        // instead of the inflated root, and bind needs the layout's own top view to cast it to
        // SwipeRefreshLayout.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view rather
        // than at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception comes when the root is
        // already a child of parent.
        return bind(root);
    }

    /**
     * Returns a binding only when every required child of rootView is found. Before each lookup
     * the step writes the resource ID into id, so when a lookup returns null the labeled break
     * leaves id holding the ID that failed. Example: if bannerImageView is absent, the first two
     * lookups succeed and id is set to R.id.bannerImageView. The null check then breaks out, and
     * the exception names that resource.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the last ID
        // tried.
        int id;
        // Labeled block used as a forward jump. Any break missingId skips the remaining lookups
        // and the return, and control lands on the error path below the block.
        missingId:
        {
            id = R.id.bannerCloseImageView;
            // findChildViewById searches the views under rootView and returns null when none has
            // this ID. Its generic return type is inferred from the variable, so a view of a
            // different class under this ID fails with ClassCastException rather than null.
            ImageView bannerCloseImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerCloseImageView == null) {
                break missingId;
            }

            // Lookups run in ascending order of field name. When several views are absent, only
            // the first one in that order is reported.
            id = R.id.bannerContentsLayout;
            RadiusFrameLayout bannerContentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerContentsLayout == null) {
                break missingId;
            }

            id = R.id.bannerImageView;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.bannerIndicator;
            CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.bannerNotShowTodayTextView;
            TextView bannerNotShowTodayTextView = ViewBindings.findChildViewById(rootView, id);
            if (bannerNotShowTodayTextView == null) {
                break missingId;
            }

            id = R.id.bannerPager;
            // The framework ViewPager type accepts any ViewPager subclass the layout declares
            // under this ID.
            ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.blogImageView;
            ImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
            if (blogImageView == null) {
                break missingId;
            }

            id = R.id.companyInfoTextView;
            TextView companyInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (companyInfoTextView == null) {
                break missingId;
            }

            id = R.id.companyInfoTitleLayout;
            LinearLayout companyInfoTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyInfoTitleLayout == null) {
                break missingId;
            }

            id = R.id.facebookImageView;
            ImageView facebookImageView = ViewBindings.findChildViewById(rootView, id);
            if (facebookImageView == null) {
                break missingId;
            }

            id = R.id.guestHomeScrollView;
            NestedScrollView guestHomeScrollView = ViewBindings.findChildViewById(rootView, id);
            if (guestHomeScrollView == null) {
                break missingId;
            }

            // The root is cast, not searched for. If rootView is not a SwipeRefreshLayout, this
            // throws ClassCastException at once and the later lookups never run, so no missing-ID
            // error is produced.
            SwipeRefreshLayout guestHomeSwipeLayout = (SwipeRefreshLayout) rootView;

            id = R.id.guideHorizontalLayout;
            LinearLayout guideHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideHorizontalLayout == null) {
                break missingId;
            }

            id = R.id.guideHorizontalScrollView;
            HorizontalScrollView guideHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (guideHorizontalScrollView == null) {
                break missingId;
            }

            id = R.id.home1Layout;
            LinearLayout home1Layout = ViewBindings.findChildViewById(rootView, id);
            if (home1Layout == null) {
                break missingId;
            }

            id = R.id.home2Layout;
            LinearLayout home2Layout = ViewBindings.findChildViewById(rootView, id);
            if (home2Layout == null) {
                break missingId;
            }

            id = R.id.homeAptLayout;
            LinearLayout homeAptLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeAptLayout == null) {
                break missingId;
            }

            id = R.id.homeBuildingLayout;
            LinearLayout homeBuildingLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeBuildingLayout == null) {
                break missingId;
            }

            id = R.id.homeBusanTextView;
            FrameLayout homeBusanTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeBusanTextView == null) {
                break missingId;
            }

            id = R.id.homeGyounggiTextView;
            FrameLayout homeGyounggiTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeGyounggiTextView == null) {
                break missingId;
            }

            id = R.id.homeHotHostLayout;
            HomeHotContentsLayout homeHotHostLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeHotHostLayout == null) {
                break missingId;
            }

            id = R.id.homeHotelLayout;
            LinearLayout homeHotelLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeHotelLayout == null) {
                break missingId;
            }

            id = R.id.homeIncheonTextView;
            FrameLayout homeIncheonTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeIncheonTextView == null) {
                break missingId;
            }

            id = R.id.homeJejuTextView;
            FrameLayout homeJejuTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeJejuTextView == null) {
                break missingId;
            }

            id = R.id.homePetLayout;
            LinearLayout homePetLayout = ViewBindings.findChildViewById(rootView, id);
            if (homePetLayout == null) {
                break missingId;
            }

            id = R.id.homeRecommendLayout;
            HomeHotContentsLayout homeRecommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeRecommendLayout == null) {
                break missingId;
            }

            id = R.id.homeSeoulTextView;
            FrameLayout homeSeoulTextView = ViewBindings.findChildViewById(rootView, id);
            if (homeSeoulTextView == null) {
                break missingId;
            }

            id = R.id.homeStudioLayout;
            LinearLayout homeStudioLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeStudioLayout == null) {
                break missingId;
            }

            id = R.id.homeSubwayLayout;
            LinearLayout homeSubwayLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeSubwayLayout == null) {
                break missingId;
            }

            id = R.id.instagramImageView;
            ImageView instagramImageView = ViewBindings.findChildViewById(rootView, id);
            if (instagramImageView == null) {
                break missingId;
            }

            id = R.id.loadingProgressBar;
            FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.myFavoriteLayout;
            HomeHotContentsLayout myFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (myFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.privateRulesTextView;
            TextView privateRulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (privateRulesTextView == null) {
                break missingId;
            }

            id = R.id.registMyHouseLayout;
            ImageView registMyHouseLayout = ViewBindings.findChildViewById(rootView, id);
            if (registMyHouseLayout == null) {
                break missingId;
            }

            id = R.id.reviewPager;
            // The variable's type WrapContentViewPager fixes the cast applied to the found view,
            // whereas bannerPager is bound as a plain ViewPager.
            WrapContentViewPager reviewPager = ViewBindings.findChildViewById(rootView, id);
            if (reviewPager == null) {
                break missingId;
            }

            id = R.id.reviewPagerIndicator;
            CircleIndicator reviewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (reviewPagerIndicator == null) {
                break missingId;
            }

            id = R.id.reviewPagerLayout;
            LinearLayout reviewPagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewPagerLayout == null) {
                break missingId;
            }

            id = R.id.roomSearchEditText;
            LinearLayout roomSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (roomSearchEditText == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Last check; reaching the return below means every lookup in the sequence found its
            // view.
            id = R.id.useRulesTextView;
            TextView useRulesTextView = ViewBindings.findChildViewById(rootView, id);
            if (useRulesTextView == null) {
                break missingId;
            }

            // Passes the root twice: once cast again as the binding's root and once as
            // guestHomeSwipeLayout, so both fields refer to one view. The arguments follow the
            // constructor's parameters one to one.
            return new FragmentHomeBinding((SwipeRefreshLayout) rootView, bannerCloseImageView,
                    bannerContentsLayout, bannerImageView, bannerIndicator, bannerLayout,
                    bannerNotShowTodayTextView, bannerPager, blogImageView, companyInfoTextView,
                    companyInfoTitleLayout, facebookImageView, guestHomeScrollView, guestHomeSwipeLayout,
                    guideHorizontalLayout, guideHorizontalScrollView, home1Layout, home2Layout,
                    homeAptLayout, homeBuildingLayout, homeBusanTextView, homeGyounggiTextView,
                    homeHotHostLayout, homeHotelLayout, homeIncheonTextView, homeJejuTextView,
                    homePetLayout, homeRecommendLayout, homeSeoulTextView, homeStudioLayout,
                    homeSubwayLayout, instagramImageView, loadingProgressBar, myFavoriteLayout,
                    privateRulesTextView, registMyHouseLayout, reviewPager, reviewPagerIndicator,
                    reviewPagerLayout, roomSearchEditText, titleLayout, useRulesTextView);
        }
        // Reached only through a break, so id is the first ID in the sequence whose view was not
        // found. getResourceName returns the full name in package:type/entry form. For example, it
        // ends in id/useRulesTextView when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no partial binding, because the constructor is called only on the
        // success path above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
