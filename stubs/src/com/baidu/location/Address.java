// Stand-in for the Baidu Location SDK (not served): reports the location set for this machine.
package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's Address (the SDK is not served): the city part of a
 * located address.
 */
public final class Address {

    public final String city;
    public final String cityCode;

    private Address(Builder builder) {
        city = builder.city;
        cityCode = builder.cityCode;
    }

    public static class Builder {
        private String city;
        private String cityCode;

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
