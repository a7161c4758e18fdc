// Stand-in for the vendor network SDK (com.hikvision.netsdk), which no registry serves.
package com.hikvision.netsdk;

public class INT_PTR {
    public int iValue;
}
