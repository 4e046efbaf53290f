/*
 * Receives either a local query's result list or an error message.
 */
package com.rich.czlylibary.sdk;

import java.util.List;

public interface LocalCallback<T> {

    void finish(List<T> list);

    void error(String e);

}
