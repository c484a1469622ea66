// Stand-in for leanback's picker column: the range of values a date column shows and its current value.
package picker;

public class DateColumn {
    public int minValue;
    public int maxValue;
    public int currentValue;
}
