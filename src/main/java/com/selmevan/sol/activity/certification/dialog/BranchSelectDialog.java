/*
 * Full-screen dialog that lists bank branches from setData and narrows them by substring search on
 * each item's text. Tapping a row reports its value and text to the registered
 * OnBranchSelectedListener, then closes. fullList holds every item and list holds what is shown;
 * filterList swaps list and notifies MyAdapter, which always reads list. Because the click handler
 * reads the same list, row positions match the visible items.
 */
package com.selmevan.sol.activity.certification.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.interfac.AfterTextChangedListener;
import com.selmevan.sol.util.CheckUtils;
import com.selmevan.sol.view.ItemPicker.PickerItem;
import com.selmevan.sol.view.MySearchBar;
import com.selmevan.sol.view.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BranchSelectDialog extends Dialog {
    View searchLayout;
    View searchBtn;
    View cancelBtn;

    private ListView listView;
    private MySearchBar searchBar;
    /**
     * fullList is the dialog's own copy from setData. list is either the same reference (no
     * filter) or a new filtered list.
     */
    List<PickerItem> fullList;
    List<PickerItem> list;
    MyAdapter adapter;
    private OnBranchSelectedListener selectedListener;
    private TitleBar titleBar;
    private View empty_view;
    private TextView tvemptytitle;
    private String cityNo;
    private String bankType;

    public BranchSelectDialog(Context context, String bankType, String cityNo) {
        super(context, R.style.branch_select_dialog);
        this.bankType = bankType;
        this.cityNo = cityNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_branch_select, null);
        listView = view.findViewById(R.id.list_view);
        searchLayout = view.findViewById(R.id.search_layout);
        searchBtn = view.findViewById(R.id.search_btn);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        searchBar = view.findViewById(R.id.search_bar);
        empty_view = view.findViewById(R.id.empty_view);
        tvemptytitle = empty_view.findViewById(R.id.tv_empty_title);
        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setTitle("请选择支行名称");
        tvemptytitle.setText("暂无数据");
        searchBar.setHintText("请输入支行名称");
        // The window is styled before setContentView attaches the inflated layout.
        setWindowStyle();
        setContentView(view);
        initData();
        setOnEvents();
    }

    private void setWindowStyle() {
        // MATCH_PARENT on both axes makes the dialog cover the whole screen despite being a
        // Dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 全屏沉浸，隐藏状态栏和导航栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        // Sets a hidden DecorView field by reflection to keep the status bar scrim transparent.
        // Any exception is ignored, leaving the platform default.
        try {
            Class<?> decorViewClz = Class.forName("com.android.internal.policy.DecorView");
            Field field = decorViewClz.getDeclaredField("mSemiTransparentStatusBarColor");
            field.setAccessible(true);
            field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
        } catch (Exception e) {

        }
    }

    private void initData() {
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        // An empty key selects the full list, so the dialog first shows everything.
        filterList("");

    }

    /**
     * Copies the items into a new list and resets any filter. The adapter is notified only if
     * onCreate has already created it.
     */
    public void setData(List<PickerItem> result) {
        fullList = new ArrayList<>();
        fullList.addAll(result);
        list = fullList;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setOnEvents() {
        searchBar.setAfterTextChangedListener(new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                filterList(s.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the filtered list, so it matches the row the user saw.
                PickerItem item = list.get(position);
                if (selectedListener != null) {
                    selectedListener.branchSelected(item.getValue(), item.getText());
                }
                dismiss();
            }
        });
        titleBar.setOnClick(viewId -> {
            switch (viewId) {
                case R.id.iv_back:
                    dismiss();
                    break;
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchLayout.setVisibility(View.VISIBLE);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the search area also clears the typed key.
                searchLayout.setVisibility(View.GONE);
                searchBar.clearText();
            }
        });
    }

    /**
     * An empty key shows every item. Otherwise the match is a case-sensitive substring test on the
     * display text, e.g. key "North" matches "North Road Branch" but not "north gate". An empty
     * result shows empty_view instead of the list.
     */
    private void filterList(String key) {
        if (CheckUtils.isNullOrEmpty(key)) {
            list = fullList;
        } else {
            list = new ArrayList<>();
            for (PickerItem item : fullList) {
                if (item.getText().contains(key)) {
                    list.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (list.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    public void setOnBranchSelectedListener(OnBranchSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface OnBranchSelectedListener {
        void branchSelected(String value, String text);
    }

    /**
     * Every call reads the current list, so reassigning list and calling notifyDataSetChanged
     * switches what the ListView shows.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Rows are inflated once and reused; the Holder in the view tag avoids repeating
            // findViewById on recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.branch_item_layout, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            PickerItem item = list.get(position);
            holder.branchName.setText(item.getText());
            return convertView;
        }

    }

    class Holder {
        TextView branchName;

        Holder(View v) {
            branchName = v.findViewById(R.id.branch_text);
        }

    }


}
