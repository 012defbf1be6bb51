// Stand-in for Cling UPnP (support): a list of protocol infos (answer of GetProtocolInfo).
package org.fourthline.cling.support.model;

import java.util.ArrayList;

public class ProtocolInfos extends ArrayList<ProtocolInfo> {
}
