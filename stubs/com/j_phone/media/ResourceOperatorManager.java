// Stand-in for the handset's media API: hands out the phone's stored images.
package com.j_phone.media;

public class ResourceOperatorManager {
    public static ResourceOperator getResourceOperator(int type) {
        return new ResourceOperator();
    }
}
