// Stand-in for RxHttpUtils (com.allen.library fork): CommonObserver for String responses.
package com.allen.library.observer;

public abstract class StringObserver extends CommonObserver<String> {
}
