package com.garbezo.xiaoba.life.greendao.bean;

import android.os.Parcel;
import android.util.Base64;
import com.amap.api.services.core.PoiItem;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A place picked on the taxi address page: its title as keyword, the place itself and when it
 * was picked.
 */
@Entity
public class TakeTaxiPoiItemBean {

    @Id(autoincrement = true)
    private Long id;
    private String keyword;
    private long searchtimestamp;
    @Convert(converter = PoiItemConverter.class, columnType = String.class)
    private PoiItem maxTemp;

    @Generated
    public TakeTaxiPoiItemBean(Long id, String keyword, long searchtimestamp, PoiItem maxTemp) {
        this.id = id;
        this.keyword = keyword;
        this.searchtimestamp = searchtimestamp;
        this.maxTemp = maxTemp;
    }

    @Generated
    public TakeTaxiPoiItemBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearchtimestamp() {
        return this.searchtimestamp;
    }

    public void setSearchtimestamp(long searchtimestamp) {
        this.searchtimestamp = searchtimestamp;
    }

    public PoiItem getMaxTemp() {
        return this.maxTemp;
    }

    public void setMaxTemp(PoiItem maxTemp) {
        this.maxTemp = maxTemp;
    }

    /**
     * Stores the place as its parcel, Base64 encoded.
     */
    public static class PoiItemConverter implements PropertyConverter<PoiItem, String> {

        @Override
        public PoiItem convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            byte[] bytes = Base64.decode(databaseValue, Base64.NO_WRAP);
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                return PoiItem.CREATOR.createFromParcel(parcel);
            } catch (RuntimeException e) {
                return null;
            } finally {
                parcel.recycle();
            }
        }

        @Override
        public String convertToDatabaseValue(PoiItem entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            Parcel parcel = Parcel.obtain();
            try {
                entityProperty.writeToParcel(parcel, 0);
                return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            } finally {
                parcel.recycle();
            }
        }
    }

}
