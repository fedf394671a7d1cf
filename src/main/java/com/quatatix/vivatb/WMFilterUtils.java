/*
 * Turns filter items into readable condition text: formatItem renders one item as key, operator
 * symbol and value, and formatGroup joins the non-empty results with " and ".
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.core.api.IWMFilterItem;

import java.util.Collection;
import java.util.List;

public class WMFilterUtils {

    public static String formatItem(IWMFilterItem item) {

        // A null item, a null key, or an operator code with no symbol all give an empty string,
        // which formatGroup then skips.
        if (item == null || item.getKey() == null) {
            return "";
        }

        String opStr = operatorSymbol(item.getOp());
        if (opStr.isEmpty()) {
            return "";
        }
        String value = valueToString(item.getValue());
        // For example key ecpm, op 6 and value 100 give "ecpm > 100"; a collection value prints
        // through its toString, such as [a, b].
        return item.getKey() + " " + opStr + " " + value;
    }

    public static String formatGroup(List<IWMFilterItem> items) {
        // Example: conditions "a = 1", an empty one and "b in [x, y]" join to "a = 1 and b in [x,
        // y]"; a null list throws NullPointerException.
        StringBuilder sb = new StringBuilder();
        for (IWMFilterItem item : items) {
            String condition = formatItem(item);
            if (condition.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(" and ");
            }
            sb.append(condition);
        }
        return sb.toString();
    }

    public static String valueToString(Object value) {
        if (value instanceof Collection) {
            Collection c = (Collection) value;
            return c.toString();
        }
        // A null value becomes the text "null".
        return String.valueOf(value);
    }

    // 操作符编码转换为比较符号，未知编码返回空串
    public static String operatorSymbol(int op) {
        switch (op) {
            case 1:
                return "=";
            case 2:
                return "in";
            case 6:
                return ">";
            case 4:
                return ">=";
            case 7:
                return "<";
            case 5:
                return "<=";
            default:
                return "";
        }
    }

}
