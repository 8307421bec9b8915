// Stand-in for the MSA OAID SDK com.bun.miitmdid.interfaces.IIdentifierListener: receives the ids once they are read.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
