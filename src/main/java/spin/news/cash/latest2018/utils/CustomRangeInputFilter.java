/*
 * Android InputFilter that accepts an edit to a text field only when the resulting text parses as
 * a number within the two constructor bounds, given in either order.
 */
package spin.news.cash.latest2018.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class CustomRangeInputFilter implements InputFilter {

 private double minValue, maxValue;

 public CustomRangeInputFilter(double minValue, double maxValue) {
  this.minValue = minValue;
  this.maxValue = maxValue;
 }

 @Override
 public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart, int destEnd) {

  try {

   //removes string that is to be replaced from destination
   //and adds the new string in
   String newVal = dest.toString().substring(0, destStart)
           + dest.toString().substring(destEnd, dest.toString().length());
   // Example with bounds 1 and 100: the field holds "5" and "0" is typed at the end. Then
   // destStart = destEnd = 1, newVal is "5", input is 50, and the edit is accepted. Typing another
   // "0" gives 500, which is rejected. Text that fails to parse, including an empty field, is
   // rejected through the catch.
   double input = Double.parseDouble(newVal.substring(0, destStart)
           + source.toString()
           + newVal.substring(destStart, newVal.length()));
   if (isInRange(minValue, maxValue, input)) {
    // Returning null keeps the edit as typed, while the "" returned below drops the inserted text.
    return null;
   }
  } catch (NumberFormatException nfe) {
   nfe.printStackTrace();
  }
  return "";
 }

 private boolean isInRange(double from, double to, double value) {
  // Equal bounds accept only that single value.
  return to > from ? value >= from && value <= to : value >= to && value <= from;
 }
}
