/*
 * Styles the tabs of a Material TabLayout with one shared custom tab layout that holds a title
 * with an optional count suffix, an optional subtitle row, an underline and an optional background
 * block. Callers set colors, sizes, typefaces and flags through the setters, then call
 * setCustomTabView; every overload ends in the six-argument form. That method sets each tab's
 * custom view, gives it unselected styling, and then gives selected styling to the tab at
 * curSelect. It also registers one selection listener per instance that restyles tabs as the
 * selection changes, reading the fields when each event fires.
 */
package com.selmevan.sol.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selmevan.mylibrary.util.DensityUtil;
import com.selmevan.sol.R;

import java.util.List;

@SuppressWarnings("ALL")
public class TabLayoutUtil {
    /**
     * Unselected title color; 0 counts as unset and, like the selected color, is replaced by a
     * resource default in setCustomTabView.
     */
    private int mTabTextColor;
    private int mTabSelectedTextColor;
    /**
     * Boxed so that null can mean "not set": a null subtitle color falls back to the matching main
     * title color when a tab is selected or unselected.
     */
    private Integer mTabSubTextColor, mTabSubSelectedTextColor;
    /**
     * A null subtitle size falls back to the main title size, and the combined result is applied
     * only when it is non-zero.
     */
    private Integer mTabSubTextSize, mTabSubSelectedTextSize;
    /**
     * Drawable resource ids for the title background; 0 leaves the background untouched.
     */
    private int mTabBackground;
    private int mTabSelectedBackground;
    /**
     * Underline drawable id; when non-zero, the selected tab's underline also gets
     * underLineMarginEnd as its right margin and a height of 2dp.
     */
    private int mTabLineBackground;
    /**
     * 0 means the text size is left as the layout defines it; any other value is passed to
     * TextView.setTextSize.
     */
    private int mTabTextSize = 0;
    private int mTabSelectedTextSize = 0;
    private int underLineMarginEnd;
    private boolean showUnderline = true;
    /**
     * Typeface style constants, turned into typefaces with Typeface.defaultFromStyle; unselected
     * text is NORMAL and selected text is BOLD by default.
     */
    private int titleTypeface = Typeface.NORMAL;
    private int titleSelectedTypeface = Typeface.BOLD;
    private int subTitleTypeface = Typeface.NORMAL;
    private int subTitleSelectedTypeface = Typeface.BOLD;
    /**
     * 是否显示选中背景块
     */
    private boolean showBGBlock = false;
    /**
     * 仅使用子Title：隐藏主Title，并调整BG位置
     */
    private boolean onlyUserSubTitle = false;
    /**
     * Per-tab counts, read at the same index as the titles; a null or zero entry shows the title
     * with no suffix.
     */
    private List<Long> mCounts;
    /**
     * Ensures the tab selection listener is added only once per instance, even if setCustomTabView
     * is called again for the same TabLayout.
     */
    private boolean setListenerSet = false;
    /**
     * Shown in parentheses next to a subtitle equal to "评论"; the same value is used for every tab.
     */
    private long commentCounts = 0L;

    /**
     * With no arguments both text colors stay 0, so setCustomTabView replaces them with the
     * resource defaults.
     */
    public TabLayoutUtil() {
    }

    public TabLayoutUtil(int tabTextColor, int tabSelectedTextColor) {
        mTabTextColor = tabTextColor;
        mTabSelectedTextColor = tabSelectedTextColor;
    }

    /**
     * Background ids passed here are drawable resources, applied with setBackgroundResource.
     */
    public TabLayoutUtil(int tabTextColor, int tabSelectedTextColor,
                         int tabBackground, int tabSelectedBackground) {
        mTabTextColor = tabTextColor;
        mTabSelectedTextColor = tabSelectedTextColor;
        mTabBackground = tabBackground;
        mTabSelectedBackground = tabSelectedBackground;
    }

    public void setCounts(List<Long> counts) {
        mCounts = counts;
    }

    public void setCommentCounts(Long counts) {
        commentCounts = counts;
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
    }

    public void setUnderLineMarginEnd(int end) {
        underLineMarginEnd = end;
    }

    public void setShowBGBlock(boolean showBGBlock) {
        this.showBGBlock = showBGBlock;
    }

    public void setOnlyUserSubTitle(boolean onlyUserSubTitle) {
        this.onlyUserSubTitle = onlyUserSubTitle;
    }

    public void setTabTextColor(int color) {
        mTabTextColor = color;
    }

    public void setTabSelectedTextColor(int color) {
        mTabSelectedTextColor = color;
    }

    public void setTabTextSize(int size) {
        mTabTextSize = size;
    }

    public void setTabSelectedTextSize(int size) {
        mTabSelectedTextSize = size;
    }

    public void setTabSubTextColor(int mTabSubTextColor) {
        this.mTabSubTextColor = mTabSubTextColor;
    }

    public void setTabSubSelectedTextColor(int mTabSubSelectedTextColor) {
        this.mTabSubSelectedTextColor = mTabSubSelectedTextColor;
    }

    public void setTabSubTextSize(int mTabSubTextSize) {
        this.mTabSubTextSize = mTabSubTextSize;
    }

    public void setTabSubSelectedTextSize(int mTabSubSelectedTextSize) {
        this.mTabSubSelectedTextSize = mTabSubSelectedTextSize;
    }

    public void setTitleTypeface(int typeface) {
        titleTypeface = typeface;
    }

    public void setTitleSelectedTypeface(int typeface) {
        titleSelectedTypeface = typeface;
    }

    public void setSubTitleTypeface(int typeface) {
        subTitleTypeface = typeface;
    }

    public void setSubTitleSelectedTypeface(int typeface) {
        subTitleSelectedTypeface = typeface;
    }

    public void setTabBackground(int tabBackground) {
        mTabBackground = tabBackground;
    }

    public void setTabSelectedBackground(int tabSelectedBackground) {
        mTabSelectedBackground = tabSelectedBackground;
    }

    public int getTabLineBackground() {
        return mTabLineBackground;
    }

    public void setTabLineBackground(int tabLineBackground) {
        mTabLineBackground = tabLineBackground;
    }

    public void setCustomTabView(final Context context, final TabLayout tabLayout, List<String> titles, int curSelect) {
        setCustomTabView(context, tabLayout, titles, null, curSelect, false);
    }

    public void setCustomTabView(final Context context, final TabLayout tabLayout, List<String> titles, int curSelect, boolean needFirstDivider) {
        setCustomTabView(context, tabLayout, titles, null, curSelect, needFirstDivider);
    }

    public void setCustomTabView(final Context context, final TabLayout tabLayout, List<String> titles, List<String> subTitles, int curSelect) {
        setCustomTabView(context, tabLayout, titles, subTitles, curSelect, false);
    }

    /**
     * needFirstDivider only changes tab 0, whose width is fixed. Preconditions: tabLayout must
     * already hold at least titles.size() tabs, and subTitles and mCounts, when given, are read at
     * each title index.
     */
    public void setCustomTabView(final Context context, final TabLayout tabLayout, List<String> titles, List<String> subTitles, int curSelect, boolean needFirstDivider) {
        // If either color is unset, both are replaced. For example, setting only the selected
        // color still ends with both colors taken from the resources.
        if (mTabTextColor == 0 || mTabSelectedTextColor == 0) {
            mTabTextColor = context.getResources().getColor(R.color.color_666666);
            mTabSelectedTextColor = context.getResources().getColor(R.color.color_26292a);
        }
        // Each tab first gets unselected styling; the tab at curSelect is then overwritten with
        // selected styling further down.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tablayout_tab);
            View tabView = tab.getCustomView();
            // The tab view's parent is cast to LinearLayout, its padding is cleared, and the first
            // tab is given a fixed width of 68dp.
            if (needFirstDivider && i == 0) {
                LinearLayout barLayout = (LinearLayout) tabView.getParent();
                barLayout.setPadding(0, 0, 0, 0);
                ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) layoutParams;
                llp.width = DensityUtil.dp2px(68);
                tabView.setLayoutParams(llp);
            }
            TextView tvTabText = tabView.findViewById(R.id.tv_indicator_text);
            // GONE removes the title from layout, so only the subtitle row takes space; the
            // background block's top margin below is adjusted for this case.
            if (onlyUserSubTitle) {
                tvTabText.setVisibility(View.GONE);
            }
            tvTabText.setTextColor(mTabTextColor);
            tvTabText.setTypeface(Typeface.defaultFromStyle(titleTypeface));

            RelativeLayout rlSubTabText = tabView.findViewById(R.id.rl_sub_indicator_text);
            TextView tvSubTabText = tabView.findViewById(R.id.tv_sub_indicator_text);
            TextView tvSubTabTextCount = tabView.findViewById(R.id.tv_sub_indicator_text_sub);
            tvSubTabText.setTextColor(mTabTextColor);
            tvSubTabText.setTypeface(Typeface.defaultFromStyle(subTitleTypeface));
            if (mTabBackground != 0) {
                tvTabText.setBackgroundResource(mTabBackground);
                tvSubTabText.setBackgroundResource(mTabBackground);
            }
            if (mTabTextSize != 0) {
                tvTabText.setTextSize(mTabTextSize);
            }
            // For example, title "Orders" with count 3 becomes "Orders(3)"; a null list, an empty
            // list, a null entry or a 0 entry leaves the bare title.
            if (mCounts != null && !mCounts.isEmpty() && mCounts.get(i) != null && mCounts.get(i) != 0) {
                tvTabText.setText(titles.get(i) + "(" + String.valueOf(mCounts.get(i)) + ")");
            } else {
                tvTabText.setText(titles.get(i));
            }
            // The subtitle row becomes visible only when a subtitle list is passed; otherwise it
            // stays as the layout defines it.
            if (subTitles != null) {
                rlSubTabText.setVisibility(View.VISIBLE);
                tvSubTabText.setText(subTitles.get(i));
                tvSubTabTextCount.setText("(" + commentCounts + ")");
                // Only the subtitle equal to "评论" shows the count. Other subtitles make the count
                // INVISIBLE, so it keeps its space and the subtitle rows stay aligned.
                if (TextUtils.equals("评论", subTitles.get(i))) {
                    tvSubTabTextCount.setVisibility(View.VISIBLE);
                } else {
                    tvSubTabTextCount.setVisibility(View.INVISIBLE);
                }
                if (null != mTabSubTextColor) {
                    tvSubTabText.setTextColor(mTabSubTextColor);
                }
                if (null != mTabSubTextSize) {
                    tvSubTabText.setTextSize(mTabSubTextSize);
                }
            }

            View underLine = tabView.findViewById(R.id.view_line);
            // The listener added below reacts only to later selection changes, so the initial
            // selected tab has to be styled here, with the same steps onTabSelected uses.
            if (i == curSelect) {
                tvTabText.setTypeface(Typeface.defaultFromStyle(titleSelectedTypeface));
                tvTabText.setTextColor(mTabSelectedTextColor);
                tvSubTabText.setTypeface(Typeface.defaultFromStyle(subTitleSelectedTypeface));
                tvSubTabText.setTextColor(null != mTabSubSelectedTextColor ? mTabSubSelectedTextColor : mTabSelectedTextColor);
                // Fallback example: a null subtitle selected size with mTabSelectedTextSize 16
                // gives 16; if both are unset the result is 0 and the size is not changed.
                int subSelectedSize = null != mTabSubSelectedTextSize ? mTabSubSelectedTextSize : mTabSelectedTextSize;
                if (subSelectedSize != 0) {
                    tvSubTabText.setTextSize(subSelectedSize);
                }
                if (showBGBlock) {
                    View viewBG = tabView.findViewById(R.id.view_bg);
                    View viewEmpty = tabView.findViewById(R.id.view_empty);
                    viewBG.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) viewBG.getLayoutParams();
                    // 10dp when the main title is hidden, 7.5dp otherwise, so the block lines up
                    // with the subtitle in both layouts.
                    layoutParams1.topMargin = DensityUtil.dp2px(onlyUserSubTitle ? 10 : 7.5f);
                    // The subtitle height is 0 until layout has run, so the block height is set on
                    // the first global layout pass. The listener then removes itself so it runs
                    // only once; for example, a 40px subtitle gives a 26px block.
                    viewBG.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = tvSubTabText.getHeight();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBG.getLayoutParams();
                            layoutParams.height = (int) (height * 0.65);
                            viewBG.setLayoutParams(layoutParams);
                            viewBG.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                if (mTabSelectedBackground != 0) {
                    tvTabText.setBackgroundResource(mTabSelectedBackground);
                }
                if (mTabSelectedTextSize != 0) {
                    tvTabText.setTextSize(mTabSelectedTextSize);
                }
                // The underline shows only when no selected background is set and showUnderline is
                // true; otherwise it is INVISIBLE and keeps its layout space.
                underLine.setVisibility((mTabSelectedBackground == 0 && showUnderline) ? View.VISIBLE : View.INVISIBLE);
                if (mTabLineBackground != 0 && (underLine.getVisibility() == View.VISIBLE || underLine.getVisibility() == View.INVISIBLE)) {
                    underLine.setBackgroundResource(mTabLineBackground);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) underLine.getLayoutParams();
                    layoutParams.rightMargin = underLineMarginEnd;
                    layoutParams.height = DensityUtil.dp2px(2);
                }
            }
            tab.setCustomView(tabView);
        }
        // The listener reads the fields when each event fires, so setter changes made after this
        // call still apply to later selection changes.
        if (!setListenerSet) {
            setListenerSet = true;
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tabs without a custom view are skipped, so tabs that setCustomTabView did
                    // not reach are left alone.
                    if (tab != null && tab.getCustomView() != null) {
                        TextView tvTabText = tab.getCustomView().findViewById(R.id.tv_indicator_text);
                        tvTabText.setTextColor(mTabSelectedTextColor);
                        tvTabText.setTypeface(Typeface.defaultFromStyle(titleSelectedTypeface));
                        TextView tvSubTabText = tab.getCustomView().findViewById(R.id.tv_sub_indicator_text);
                        tvSubTabText.setTextColor(null != mTabSubSelectedTextColor ? mTabSubSelectedTextColor : mTabSelectedTextColor);
                        // Same fallback as the initial styling: a null subtitle selected size uses
                        // the main selected size, and 0 leaves the size unchanged.
                        int subSelectedSize = null != mTabSubSelectedTextSize ? mTabSubSelectedTextSize : mTabSelectedTextSize;
                        if (subSelectedSize != 0) {
                            tvSubTabText.setTextSize(subSelectedSize);
                        }
                        tvSubTabText.setTypeface(Typeface.defaultFromStyle(subTitleSelectedTypeface));
                        if (showBGBlock) {
                            View viewBG = tab.getCustomView().findViewById(R.id.view_bg);
                            View viewEmpty = tab.getCustomView().findViewById(R.id.view_empty);
                            viewBG.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.VISIBLE);
                            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) viewBG.getLayoutParams();
                            layoutParams1.topMargin = DensityUtil.dp2px(onlyUserSubTitle ? 10 : 7.5f);
                            // Every selection adds a new one-shot layout listener, because the
                            // subtitle height is known only after the next layout pass.
                            viewBG.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    int height = tvSubTabText.getHeight();
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBG.getLayoutParams();
                                    layoutParams.height = (int) (height * 0.65);
                                    viewBG.setLayoutParams(layoutParams);
                                    viewBG.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                        if (mTabSelectedBackground != 0) {
                            tvTabText.setBackgroundResource(mTabSelectedBackground);
                        }
                        if (mTabSelectedTextSize != 0) {
                            tvTabText.setTextSize(mTabSelectedTextSize);
                        }
                        View underLine = tab.getCustomView().findViewById(R.id.view_line);
                        underLine.setVisibility((mTabSelectedBackground == 0 && showUnderline) ? View.VISIBLE : View.INVISIBLE);
                        if (mTabLineBackground != 0 && (underLine.getVisibility() == View.VISIBLE || underLine.getVisibility() == View.INVISIBLE)) {
                            underLine.setBackgroundResource(mTabLineBackground);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) underLine.getLayoutParams();
                            layoutParams.rightMargin = underLineMarginEnd;
                            layoutParams.height = DensityUtil.dp2px(2);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getCustomView() != null) {
                        TextView tvTabText = tab.getCustomView().findViewById(R.id.tv_indicator_text);
                        tvTabText.setTextColor(mTabTextColor);
                        tvTabText.setTypeface(Typeface.defaultFromStyle(titleTypeface));
                        TextView tvSubTabText = tab.getCustomView().findViewById(R.id.tv_sub_indicator_text);
                        tvSubTabText.setTextColor(null != mTabSubTextColor ? mTabSubTextColor : mTabTextColor);
                        int subSize = null != mTabSubTextSize ? mTabSubTextSize : mTabTextSize;
                        if (subSize != 0) {
                            tvSubTabText.setTextSize(subSize);
                        }
                        tvSubTabText.setTypeface(Typeface.defaultFromStyle(subTitleTypeface));
                        View viewBG = tab.getCustomView().findViewById(R.id.view_bg);
                        View viewEmpty = tab.getCustomView().findViewById(R.id.view_empty);
                        // GONE rather than INVISIBLE, so the hidden block and its spacer take no
                        // layout space on unselected tabs.
                        viewBG.setVisibility(View.GONE);
                        viewEmpty.setVisibility(View.GONE);

                        if (mTabBackground != 0) {
                            tvTabText.setBackgroundResource(mTabBackground);
                        }
                        if (mTabTextSize != 0) {
                            tvTabText.setTextSize(mTabTextSize);
                        }
                        // INVISIBLE keeps the underline's space, so tab heights do not change
                        // between the selected and unselected states.
                        tab.getCustomView().findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }
}
