/*
 * A title bar that inflates a layout with a back icon, a title, right-hand text and a right-hand
 * icon. Each tap is reported to a single onClickInterface, along with the resource id of the view
 * that was tapped. General helpers find any child by id to change its visibility, background or
 * image, and do nothing when the id is not found.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmevan.mylibrary.util.CustomClickListener;
import com.selmevan.sol.R;

public class TitleBar extends RelativeLayout {
    private Context mContext;
    private ImageView iv_back;
    private TextView tv_title, tv_right;
    private RelativeLayout rl_parent;
    private View view;
    onClickInterface mOnClickInterface;
    private ImageView iv_right;

    public TitleBar(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle) {
        // attachToRoot is true, so view is this bar, and the later lookups search its children.
        view = LayoutInflater.from(mContext).inflate(R.layout.my_title_bar, this, true);
        iv_back = view.findViewById(R.id.iv_back);
        iv_right = view.findViewById(R.id.iv_right);
        tv_title = view.findViewById(R.id.tv_title);
        // A TextView marquee scrolls only while the view is selected.
        tv_title.setSelected(true);
        tv_right = view.findViewById(R.id.tv_right);
        rl_parent = view.findViewById(R.id.rl_parent);
        setClick();
    }

    public interface onClickInterface{
        /**
         * Receives the resource id of the view that was tapped.
         */
        void Click(int i);
    }

    private void setClick() {
        iv_back.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_back);
            }
        });
        // Only onSingleClick reports the tap. onFastClick is empty, so taps the listener routes
        // there are dropped.
        tv_right.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnClickInterface != null) {
                    mOnClickInterface.Click(R.id.tv_right);
                }
            }

            @Override
            protected void onFastClick() {

            }
        });
        tv_title.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.tv_title);
            }
        });
        iv_right.setOnClickListener(view -> {
            if (mOnClickInterface != null) {
                mOnClickInterface.Click(R.id.iv_right);
            }
        });
    }

    public void setTitle(String s) {
        tv_title.setText(s);
    }

    public String getTitle(){
        return  tv_title.getText().toString();
    }

    public void setTitle(int s) {
        tv_title.setText(s);
    }

    /**
     * Also makes the right-hand text visible.
     */
    public void setRightText(String s) {
        tv_right.setVisibility(VISIBLE);
        tv_right.setText(s);
    }

    public void setBackImage(int i) {
        // Sets the background resource, not the image source.
        iv_back.setBackgroundResource(i);
    }

    public void setRightTextColor(int color) {
        tv_right.setTextColor(color);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setOnClick(onClickInterface inter) {
        this.mOnClickInterface = inter;
    }


    /**
     * Also makes the found view visible.
     */
    public void setBackground(int id, int bg) {
        View v = view.findViewById(id);
        if (v != null) {
            v.setVisibility(VISIBLE);
            v.setBackgroundResource(bg);
        }
    }

    public void setImage(int id, int res) {
        ImageView img = view.findViewById(id);
        if (img != null) {
            img.setImageResource(res);
        }
    }

    /**
     * A count of zero or less hides the badge; for example, 3 shows "3". Nothing happens if the
     * layout has no badge view.
     */
    public void setMsgCount(int count) {
        TextView tv = view.findViewById(R.id.tv_msg_count);
        if (tv != null) {
            if (count > 0) {
                tv.setVisibility(VISIBLE);
                tv.setText(String.valueOf(count));
            } else {
                tv.setVisibility(GONE);
            }
        }
    }

    /**
     * Colors the inner parent layout instead of this view itself.
     */
    @Override
    public void setBackgroundColor(int color) {
        rl_parent.setBackgroundColor(color);
    }

    public void setVisible(int id) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    public void showBackIcon() {
        setVisible(R.id.iv_back);
    }

    public void setGone(int id) {
        View view = this.view.findViewById(id);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    public View getView(int viewId) {
        return this.view.findViewById(viewId);
    }

}
