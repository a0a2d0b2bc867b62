/*
 * Holds map marker data: sale counts, totals and a list of per-building markers, each with
 * coordinates, counts and descriptive strings. Both classes implement clone() through a copy
 * constructor instead of super.clone(), so no CloneNotSupportedException is declared. The outer
 * copy shares the marker list itself. The marker copy duplicates every field, which is enough
 * because those fields are strings and ints.
 */
package com.evsalor.propertycrm.rebulidcommonutils.bean;

import java.io.Serializable;
import java.util.List;

public class MapMakersBean implements Serializable, Cloneable {

    private int saleInsideSum;
    private int saleOutsideSum;

    /**
     * totalSale and totalBuilding are boxed and may be null, while the two sums are primitives
     * that default to 0.
     */
    private Integer totalSale;

    private Integer totalBuilding;
    private List<BuildMakerBean> dtoList;

    public MapMakersBean() {
    }

    /**
     * Copies the four counts and the dtoList reference, not the list: adding or removing markers
     * through the copy also changes the source, and both hold the same BuildMakerBean objects.
     * Passing null throws NullPointerException.
     */
    public MapMakersBean(MapMakersBean mapMakersBean) {
        this.saleInsideSum = mapMakersBean.getSaleInsideSum();
        this.saleOutsideSum = mapMakersBean.getSaleOutsideSum();
        this.totalSale = mapMakersBean.getTotalSale();
        this.totalBuilding = mapMakersBean.getTotalBuilding();
        this.dtoList = mapMakersBean.getDtoList();
    }

    public Integer getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(Integer totalSale) {
        this.totalSale = totalSale;
    }

    public Integer getTotalBuilding() {
        return totalBuilding;
    }

    public void setTotalBuilding(Integer totalBuilding) {
        this.totalBuilding = totalBuilding;
    }

    /**
     * Returns the stored list, which a clone shares with its source.
     */
    public List<BuildMakerBean> getDtoList() {
        return dtoList;
    }

    public int getSaleInsideSum() {
        return saleInsideSum;
    }

    public void setSaleInsideSum(int saleInsideSum) {
        this.saleInsideSum = saleInsideSum;
    }

    public int getSaleOutsideSum() {
        return saleOutsideSum;
    }

    public void setSaleOutsideSum(int saleOutsideSum) {
        this.saleOutsideSum = saleOutsideSum;
    }

    public void setDtoList(List<BuildMakerBean> dtoList) {
        this.dtoList = dtoList;
    }

    /**
     * Overrides Object.clone with a covariant return type and no checked exception, delegating to
     * the copy constructor; e.g. the clone of a bean whose list holds 3 markers sees the same 3
     * marker objects.
     */
    @Override
    public MapMakersBean clone() {
        return new MapMakersBean(this);
    }

    /**
     * One building marker: latitude, longitude and distance as text, identifier, type and name
     * strings, and three integer counts.
     */
    public static class BuildMakerBean implements Serializable, Cloneable {
        private String buildNum;
        private String distanceNum;
        private String latitude;
        private String longitude;
        private String pid;
        private String propertyType;
        private int saleInsideNum;
        private int saleOutsideNum;
        private int signNum;
        private String skupic;
        private String unitNum;

        private String dataSource;
        private String pname;

        public BuildMakerBean() {
        }

        /**
         * Copies all thirteen fields; a field added to the class must also be copied here, or
         * clones will leave it at its default.
         */
        public BuildMakerBean(BuildMakerBean buildMakerBean) {
            this.buildNum = buildMakerBean.getBuildNum();
            this.distanceNum = buildMakerBean.getDistanceNum();
            this.latitude = buildMakerBean.getLatitude();
            this.longitude = buildMakerBean.getLongitude();
            this.pid = buildMakerBean.getPid();
            this.propertyType = buildMakerBean.getPropertyType();
            this.signNum = buildMakerBean.getSignNum();
            this.skupic = buildMakerBean.getSkupic();
            this.unitNum = buildMakerBean.getUnitNum();
            this.dataSource = buildMakerBean.getDataSource();
            this.pname = buildMakerBean.getpName();
            this.saleInsideNum = buildMakerBean.getSaleInsideNum();
            this.saleOutsideNum = buildMakerBean.getSaleOutsideNum();
        }

        public int getSaleInsideNum() {
            return saleInsideNum;
        }

        public void setSaleInsideNum(int saleInsideNum) {
            this.saleInsideNum = saleInsideNum;
        }

        public int getSaleOutsideNum() {
            return saleOutsideNum;
        }

        public void setSaleOutsideNum(int saleOutsideNum) {
            this.saleOutsideNum = saleOutsideNum;
        }

        /**
         * The accessors getpName and setpName map to a bean property spelled pName, while
         * field-based mapping uses pname.
         */
        public String getpName() {
            return pname;
        }

        public void setpName(String pname) {
            this.pname = pname;
        }

        public String getBuildNum() {
            return buildNum;
        }

        public void setBuildNum(String buildNum) {
            this.buildNum = buildNum;
        }

        public String getDistanceNum() {
            return distanceNum;
        }

        public void setDistanceNum(String distanceNum) {
            this.distanceNum = distanceNum;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public String getSkupic() {
            return skupic;
        }

        public void setSkupic(String skupic) {
            this.skupic = skupic;
        }

        public String getUnitNum() {
            return unitNum;
        }

        public void setUnitNum(String unitNum) {
            this.unitNum = unitNum;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }


        /**
         * Returns an independent copy, since every field is a String or int and the copy
         * constructor copies each one.
         */
        @Override
        public BuildMakerBean clone() {
            return new BuildMakerBean(this);
        }
    }


}
