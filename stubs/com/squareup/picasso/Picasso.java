// Stand-in for Square's Picasso image loader (the 2.71828 API with Picasso.get()), which is served
// only as an Android library here. A small working loader: see RequestCreator.
package com.squareup.picasso;

public class Picasso {

    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(path);
    }
}
