/*
 * Immutable event carrying a module number, a request code and a typed payload, all fixed by the
 * constructor; there are no setters, and data may be null.
 */
package com.belrevik.weblibrary.event;

public class MsgEvent<T> {

    private int model;
    private int request;
    private T data;

    public MsgEvent(int model,int request,T data){

        this.model = model;
        this.request = request;
        this.data = data;

    }

    public int getRequest() {
        return request;
    }

    public int getModel() {
        return model;

    }
    public T getData() {
        return data;
    }


}
