package com.seltaria.app.locals.Models.Trend;

import org.parceler.Parcel;

// Trends Model
@Parcel
public class Trend {

    /**
     * Fields are public because Trend$$Parcelable reads and writes them directly, so renaming one
     * means changing that wrapper too.
     */
    public String TrendTitle;



    public String TrendImage;

    /**
     * Boxed so it can be null; the wrapper writes a flag to keep null distinct from zero.
     */
    public Integer TrendId;

    /**
     *
     * @return
     * The TrendId
     */
    public Integer getTrendId() {
        return TrendId;
    }

    /**
     *
     * @param TrendId
     * The TrendId
     */
    public void setTrendId(Integer TrendId) {
        this.TrendId = TrendId;
    }

    /**
     *
     * @return
     * The TrendTitle
     */
    public String getTrendTitle() {
        return TrendTitle;
    }


    /**
     *
     * @param TrendTitle
     * The TrendTitle
     */
    public void setTrendTitle(String TrendTitle) {
        this.TrendTitle = TrendTitle;
    }

    /**
     *
     * @return
     * The TrendImage
     */
    public String getTrendImage() {
        return TrendImage;
    }

    /**
     *
     * @param TrendImage
     * The TrendImage
     */
    public void setTrendImage(String TrendImage) {
        this.TrendImage = TrendImage;
    }

}
