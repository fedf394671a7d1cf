package com.garbezo.xiaoba.life.linkagepicker.provider;

import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageFirst;
import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageSecond;
import com.garbezo.xiaoba.life.linkagepicker.entity.LinkageThird;

import java.util.ArrayList;
import java.util.List;

/**
 * Linkage data given as plain strings. Subclasses provide the names of each column; the picker
 * sees them as items whose name is the string (and whose id is its index).
 */
public abstract class StringProvider implements DataProvider<StringProvider.StringFirst,
        StringProvider.StringSecond, StringProvider.StringThird> {

    /**
     * Names of the first column.
     */
    public abstract List<String> provideFirstData();

    /**
     * Names of the second column for the chosen first item.
     */
    public abstract List<String> provideSecondData(int firstIndex);

    /**
     * Names of the third column for the chosen first and second items; may be null when only two
     * columns are shown.
     */
    public abstract List<String> provideThirdData(int firstIndex, int secondIndex);

    @Override
    public List<StringFirst> initFirstData() {
        List<StringFirst> result = new ArrayList<>();
        List<String> names = provideFirstData();
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                StringFirst item = new StringFirst();
                item.setId(String.valueOf(i));
                item.setName(names.get(i));
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public List<StringSecond> linkageSecondData(int firstIndex) {
        List<StringSecond> result = new ArrayList<>();
        List<String> names = provideSecondData(firstIndex);
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                StringSecond item = new StringSecond();
                item.setId(String.valueOf(i));
                item.setName(names.get(i));
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public List<StringThird> linkageThirdData(int firstIndex, int secondIndex) {
        List<StringThird> result = new ArrayList<>();
        List<String> names = provideThirdData(firstIndex, secondIndex);
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                StringThird item = new StringThird();
                item.setId(String.valueOf(i));
                item.setName(names.get(i));
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A first-column string.
     */
    public static class StringFirst extends LinkageFirst<StringSecond> {
        @Override
        public List<StringSecond> getSeconds() {
            return new ArrayList<>();
        }
    }

    /**
     * A second-column string.
     */
    public static class StringSecond extends LinkageSecond<StringThird> {
        @Override
        public List<StringThird> getThirds() {
            return new ArrayList<>();
        }
    }

    /**
     * A third-column string.
     */
    public static class StringThird extends LinkageThird {
    }
}
