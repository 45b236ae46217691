/*
 * A tappable field that shows a chosen option, possibly several levels deep, and opens an
 * OptionPicker so the user can change it. The constructor reads styled attributes, inflates one of
 * two layouts, wires the click, and shows the hint text until something is chosen. A click first
 * passes through an optional BeforeClickListener. After that, show() builds a fresh picker from
 * the current data and any earlier values. The picker's result comes back through onOptionSelect,
 * which fills the parallel selectedText and selectedValues arrays and redraws the label. Values
 * can also be set directly through the setSelected methods, and clearSelection returns the field
 * to the hint state.
 */
package com.selmevan.sol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmevan.sol.R;
import com.selmevan.sol.view.pickerview.dataset.OptionDataSet;
import com.selmevan.sol.view.pickerview.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget is its own click listener, so taps open the picker. It is also the picker's select
 * callback, so it receives the chosen options.
 */
public class ItemPicker extends FrameLayout implements View.OnClickListener,OptionPicker.OnOptionSelectListener {
  /**
   * The three codes match the integers read from attribute index 4 in setAttrs. In initViews, any
   * value other than 1 or 2 centers the text.
   */
  private static final int TEXT_LEFT = 1;
  private static final int TEXT_RIGHT = 2;
  private static final int TEXT_CENTER = 3;

  private TextView itemText;
  private ImageView arrow;
  private View pickerButton;
  /**
   * Stays -1 until setTextGravity receives exactly Gravity.CENTER, LEFT or RIGHT.
   */
  private int preSetGravity = -1;

  /**
   * Number of levels. It sizes the selection arrays when they are created lazily and is passed to
   * the picker builder. Only a positive attribute value replaces it.
   */
  private int hierarchy = 1;
  /**
   * In initViews, 1 inflates the button layout and 2 inflates the editor layout.
   */
  private int layout_type = 1;
  private int textAlign = TEXT_RIGHT;
  private boolean showShortText = false;//选择后显示最后一级名称
  private int mCenterTextSize = 20;//选中的文字大小
  private int mOutTextSize = 16;//未选中的文字大小

  private List<? extends OptionDataSet> data;
  private OptionPicker picker;

  private OptionDataSet selectedItem;
  /**
   * Parallel arrays with one entry per level. Null means nothing is selected, which initData,
   * clearSelection and show() all test.
   */
  private String[] selectedText;
  private String[] selectedValues;
  private String hintText = "请选择";
  private int hintColor = Color.parseColor("#7F8E9C");
  private int textColor = Color.parseColor("#162641");

  private OptionPicker.OnItemChangedListener itemChangedListener;

  private OptionPicker.OnOptionSelectListener itemSelectListener;
  private BeforeClickListener beforeClickListener;

  /**
   * Creates the arrays lazily at hierarchy length, then copies one entry per returned option, so
   * it relies on selectedOptions being no longer than those arrays. A position of -1 marks a level
   * with nothing chosen. Such a level is stored as an empty string, not null, so getShowText still
   * joins it with a space.
   */
  @Override
  public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
    if (selectedText == null) {
      selectedText = new String[hierarchy];
    }
    if (selectedValues == null) {
      selectedValues = new String[hierarchy];
    }
    for (int i = 0; i < selectedOptions.length; i++){
      if (selectedPosition[i] == -1){
        selectedText[i] = "";
        selectedValues[i] = "";
      }
      else
      {
        selectedText[i] = selectedOptions[i].getCharSequence().toString();
        selectedValues[i] = selectedOptions[i].getValue();
      }
    }
    // Switches the label from the hint color to the normal text color.
    itemText.setText(getShowText());
    itemText.setTextColor(textColor);
    // The outside listener runs before selectedItem is updated, so getSelectedItem inside that
    // callback still returns the previous option.
    if (itemSelectListener != null) {
      itemSelectListener.onOptionSelect(picker, selectedPosition, selectedOptions);
    }
    selectedItem = selectedOptions[selectedOptions.length - 1];
  }

  /**
   * Requires selectedText to be non-null. With showShortText, only the last level is shown.
   * Otherwise the non-null entries are joined by single spaces; for example {"A", null, "C"}
   * becomes "A C".
   */
  protected String getShowText(){
    if (selectedText.length == 0){
      return "";
    }
    if (showShortText){
      return selectedText[selectedText.length - 1];
    }
    StringBuilder sb = new StringBuilder();
    boolean first = true;
    for (int i = 0; i < selectedText.length; i++){
      if (selectedText[i] == null){
        continue;
      }
      if (!first){
        sb.append(" ");
      }
      sb.append(selectedText[i]);
      first = false;
    }
    return sb.toString();
  }

  public int getHierarchy() {
    return hierarchy;
  }

  public void setOnItemSelectListener(OptionPicker.OnOptionSelectListener listener) {
    this.itemSelectListener = listener;
  }

  public void setOnItemChangedListener(OptionPicker.OnItemChangedListener listener) {
    this.itemChangedListener = listener;
  }

  /**
   * A tree node for the picker. The value identifies the item, the text is what is displayed, and
   * subList holds the next level. The other field is extra data that nothing in this widget reads.
   */
  public static class PickerItem implements OptionDataSet {
    private String itemValue;
    private String itemText;
    private String other;
    private List<PickerItem> subList;

    /**
     * Builds a flat, one-level list in which each string serves as both value and text.
     */
    public static List<PickerItem> fromArray(String...arr) {
      List<PickerItem> l = new ArrayList<>();
      for (int i = 0; i < arr.length; i++) {
        l.add(new PickerItem(arr[i]));
      }
      return l;
    }

    public static List<PickerItem> fromList(List<String> arr) {
      List<PickerItem> l = new ArrayList<>();
      for (int i = 0; i < arr.size(); i++) {
        l.add(new PickerItem(arr.get(i)));
      }
      return l;
    }

    public PickerItem(String value, String text, List<PickerItem> subList) {
      this.itemValue = value;
      this.itemText  = text;
      this.subList   = subList;
    }

    public PickerItem(String value, String text) {
      this(value, text, null);
    }

    public PickerItem(String value) {
      this(value, value, null);
    }

    /**
     * The text doubles as the value.
     */
    public PickerItem(String text, List<PickerItem> subList) {
      this(text, text, subList);
    }

    public void setSubs(List<PickerItem> subs) {
      this.subList = subs;
    }

    @Override
    public List<PickerItem> getSubs() {
      return subList;
    }

    @Override
    public String getValue() {
      return itemValue;
    }

    public String getText() {
      return getCharSequence().toString();
    }

    @Override
    public CharSequence getCharSequence() {
      return itemText;
    }

    public String getOther() {
      return other;
    }

    public void setOther(String other) {
      this.other = other;
    }
  }

  public ItemPicker(Context context) {
    this(context, null);
  }

  public ItemPicker(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * setAttrs must run before initViews, because the layout choice and text alignment come from
   * attributes. initData must run after initViews, since it writes to itemText.
   */
  public ItemPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setAttrs(context, attrs);
    initViews();
    setOnEvents();
    initData();
  }

  /**
   * Inflating with this as the root attaches the layout and returns this FrameLayout. As a result,
   * pickerButton is the whole widget, and the click covers all of it.
   */
  private void initViews() {
    if (layout_type == 1) {
      pickerButton = LayoutInflater.from(getContext()).inflate(R.layout.item_picker_button, this);
    }
    if (layout_type == 2){
      pickerButton = LayoutInflater.from(getContext()).inflate(R.layout.item_picker_editor, this);
    }
    itemText = pickerButton.findViewById(R.id.item_text);
    if (textAlign == TEXT_LEFT){
      itemText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    }
    else if (textAlign == TEXT_RIGHT)
    {
      itemText.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
    }
    else {
      itemText.setGravity(Gravity.CENTER);
    }
    arrow = findViewById(R.id.fuck_arrow);
  }

  /**
   * Rotates the arrow by the given number of degrees.
   */
  public void setArrowDirection(float direction){//设置方向箭头
    arrow.setRotation(direction);
  }

  private void setOnEvents() {
    pickerButton.setOnClickListener(this);
  }

  /**
   * At construction nothing has been selected yet, so the hint and its color are shown.
   */
  private void initData() {
    if (selectedValues == null) {
      itemText.setText(hintText);
      itemText.setTextColor(hintColor);
    }
  }

  /**
   * The integer indices are positions in R.styleable.ItemPicker. An empty or missing hint keeps
   * the default. The finally block recycles the array even if a read throws.
   */
  private void setAttrs(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemPicker);
    try {
    int h = a.getInteger(0, 0);
    if (h > 0) {
      hierarchy = h;
    }
    String ht = a.getString(2);
    if (ht != null && !ht.equals("")) {
      hintText = ht;
    }
    layout_type = a.getInteger(3,1);
    textAlign = a.getInteger(4,TEXT_RIGHT);
    hintColor = a.getColor(1,hintColor);
    textColor = a.getColor(5,textColor);
    } finally {
      a.recycle();
    }
  }

  @Override
  public void onClick(View v) {
    // If the listener returns false, the picker is not opened.
    if (beforeClickListener != null && !beforeClickListener.beforeClick(this)){
      return;
    }
    show();
  }

  /**
   * A new picker is built on every call, so the listener and text sizes in effect at that moment
   * are the ones applied. Earlier values are passed in so the picker opens on the current choice.
   */
  public void show() {
    picker = new OptionPicker.Builder(getContext(), hierarchy, this)
        .setOnItemChangedListener(itemChangedListener)
        .create();
    picker.setmCenterTextSize(mCenterTextSize);
    picker.setmOutTextSize(mOutTextSize);
    picker.setDataWithValues(data);
    if (selectedValues != null) {
      picker.setSelectedWithValues(selectedValues);
    }
    picker.show();
  }

  public void showWithData(List<? extends OptionDataSet> data) {
    setData(data);
    show();
  }

  public List<? extends OptionDataSet> getData() {
    return data;
  }

  /**
   * Acts on the picker created by the latest show().
   */
  public void refreshSubView(int nLevel, int subPos) {
    picker.refreshSubViews(nLevel, subPos);
  }

  public void setOnBeforeClickListener(BeforeClickListener l) {
    beforeClickListener = l;
  }

  public interface BeforeClickListener {
    boolean beforeClick(ItemPicker picker);
  }

  /**
   * Replaces the options only; it does not reset the current selection.
   */
  public void setData(List<? extends OptionDataSet> data) {
    this.data = data;
  }

  public void setData(String...arr) {
    setData(PickerItem.fromArray(arr));
  }

  public void setDataFromList(List<String> list) {
    setData(PickerItem.fromList(list));
  }

  /**
   * Acts only when something is selected. selectedItem is left as it is, so getSelectedItem keeps
   * returning the last picked option.
   */
  public void clearSelection() {
    if (selectedValues != null) {
      itemText.setText(hintText);
      itemText.setTextColor(hintColor);
      selectedText = null;
      selectedValues = null;
    }
  }

  public void setShowShortText(boolean showShortText) {
    this.showShortText = showShortText;
  }

  public boolean getShowShortText() {
    return showShortText;
  }

  /**
   * Compares the whole gravity value. For example, Gravity.LEFT|CENTER_VERTICAL matches none of
   * the three cases and leaves preSetGravity unchanged, although it is still applied to the text.
   */
  public void setTextGravity(int gravity) {
    itemText.setGravity(gravity);
    if (gravity == Gravity.CENTER){
      preSetGravity = TEXT_CENTER;
    }
    else if (gravity == Gravity.LEFT){
      preSetGravity = TEXT_LEFT;
    }
    else if (gravity == Gravity.RIGHT){
      preSetGravity = TEXT_RIGHT;
    }
  }// 设置文字对齐

  /**
   * Takes a boxed Boolean, so it overloads setEnabled(boolean) rather than overriding it. It
   * enables or disables the inflated root, which is this widget, and so blocks or allows the
   * click.
   */
  public void setEnabled(Boolean bool){
    pickerButton.setEnabled(bool);
  }//该方法可设置所有样式的enabled

  /**
   * Selects the first top-level item by its value, going through setSelected(String...).
   */
  public void setSelected(int nLevel) {
    if (data != null && data.size() != 0) {
      setSelected(new String[]{data.get(0).getValue()});
    }
  }

  /**
   * Ignored when every entry is null or empty. If the lengths match, the caller's array is kept as
   * is. Otherwise entries are copied right-aligned: with hierarchy 3 and text {"B","C"}, slots 1
   * and 2 get "B" and "C", and slot 0 stays null, which getShowText skips.
   */
  public void setSelectedText(String...text){
    if (text.length == 0){
      return;
    }
    boolean isAllEmpty = true;
    for (String s: text){
      if (s != null && !s.equals("")){
        isAllEmpty = false;
        break;
      }
    }
    if (isAllEmpty){

      return;
    }
    if (selectedText == null){
      selectedText = new String[hierarchy];
    }
    if (selectedText.length == text.length){
      selectedText = text;
    }
    else
    {
      int min = Math.min(selectedText.length, text.length);
      for (int i = 0; i < min; i++){
        selectedText[selectedText.length - 1 - i] = text[text.length - 1 - i];
      }
    }
    itemText.setText(getShowText());
    itemText.setTextColor(textColor);

  }

  /**
   * Follows the same rules as setSelectedText but does not touch the label.
   */
  public void setSelectedValues(String...values) {
    if (values.length == 0){
      return;
    }
    boolean isAllEmpty = true;
    for (String s: values){
      if (s != null && !s.equals("")){
        isAllEmpty = false;
        break;
      }
    }
    if (isAllEmpty){

      return;
    }
    if (selectedValues == null){
      selectedValues = new String[hierarchy];
    }
    if (selectedValues.length == values.length){
      selectedValues = values;
    }
    else
    {
      int min = Math.min(selectedValues.length, values.length);
      for (int i = 0; i < min; i++){
        selectedValues[selectedValues.length - 1 - i] = values[values.length - 1 - i];
      }
    }

  }


  /**
   * A single value is looked up among the top-level items, and the display text of the match is
   * shown. If no item matches, the values are stored but the label does not change. With several
   * values, the values themselves are shown as text.
   */
  public void setSelected(String...values) {

    if (values.length == 0){
      return;
    }
    setSelectedValues(values);
    if (values.length == 1 && data != null){
      for (OptionDataSet item: data){
        if (item.getValue().equals(values[0])){
          setSelectedText(item.getCharSequence().toString());
          return;
        }
      }
      return;
    }
    setSelectedText(values);

  }

  /**
   * Returns the label's current text rather than the array contents, or "" when nothing is
   * selected.
   */
  public String getSelectedText() {
    if (selectedText == null) {
      return "";
    }
    return itemText.getText().toString();
  }

  /**
   * Returns the deepest level's value. Because partial writes are right-aligned, the last slot is
   * always the one written.
   */
  public String getSelectedValue() {
    if (selectedValues == null || selectedValues.length == 0){
      return "";
    }
    return selectedValues[selectedValues.length - 1];
  }

  /**
   * Returns the stored array itself, which is null when nothing is selected.
   */
  public String[] getSelectedValues() {
    return selectedValues;
  }

  public OptionDataSet getSelectedItem() {
    return selectedItem;
  }

  public TextView getTextView(){
    return itemText;
  }

  public int getmCenterTextSize() {
    return mCenterTextSize;
  }

  /**
   * The text sizes are only read in show(), so a change takes effect the next time the picker
   * opens.
   */
  public void setmCenterTextSize(int mCenterTextSize) {
    this.mCenterTextSize = mCenterTextSize;
  }

  public int getmOutTextSize() {
    return mOutTextSize;
  }

  public void setmOutTextSize(int mOutTextSize) {
    this.mOutTextSize = mOutTextSize;
  }
}
