/*
 * A search field with a clear button and a search button. Each text change sets the clear button's
 * visibility and is passed on to an optional listener. The keyboard's search action hides the
 * keyboard and then searches, while the search button searches without hiding it. Both hand the
 * current text to the OnSearchListener.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.activity.certification.interfac.AfterTextChangedListener;

public class MySearchBar extends FrameLayout {

  private EditText searchEdit;
  private View clearBtn, searchBtn;
  private OnSearchListener searchListener;
  private AfterTextChangedListener changedListener;

  public MySearchBar(Context context) {
    this(context, null);
  }

  public MySearchBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MySearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
    setOnEvents();
  }

  private void initViews() {
    // Inflated without a parent, so the root's layout_ attributes from XML are not applied;
    // addView gives it default FrameLayout parameters.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.search_bar_layout, null);
    searchEdit = view.findViewById(R.id.search_edit);
    clearBtn   = view.findViewById(R.id.clear_btn);
    searchBtn  = view.findViewById(R.id.search_btn);
    addView(view);
  }

  private void setOnEvents() {
    // This runs for every change, including those made by setText, clearText and the clear button.
    // The clear button is shown only while there is text.
    searchEdit.addTextChangedListener(new AfterTextChangedListener(){
      @Override
      public void afterTextChanged(Editable s) {
        if (s == null || s.toString().equals("")){
          clearBtn.setVisibility(GONE);
        }
        else
        {
          clearBtn.setVisibility(VISIBLE);
        }
        if (null != changedListener) {
          changedListener.afterTextChanged(s);
        }
      }
    });
    clearBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clearing the text triggers the watcher above, which hides the clear button.
        searchEdit.setText("");
      }
    });
    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false, so their default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH){
          return false;
        }
        hideKeyboard();
        doSearch();
        return true;
      }
    });
    searchBtn.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        doSearch();
      }
    });
  }

  private void hideKeyboard(){
    // Hides the soft keyboard for the edit field's window.
    InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Does nothing without a listener. Empty text is still passed on.
   */
  private void doSearch(){
    if (searchListener != null){
      searchListener.search(searchEdit.getText().toString());
    }
  }

  public EditText getSearchEdit() {
    return searchEdit;
  }

  public View getSearchBtn(){
    return searchBtn;
  }

  public void setHintText(String s){
    searchEdit.setHint(s);
  }

  public void setText(String text){
    searchEdit.setText(text);
  }

  public void setOnSearchListener(OnSearchListener l) {
    this.searchListener = l;
  }

  public void clearText(){
    searchEdit.setText("");
  }

  public void setAfterTextChangedListener(AfterTextChangedListener l) {
    changedListener = l;
  }

  public interface OnSearchListener {
    void search(String text);
  }
}
