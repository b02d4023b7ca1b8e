package com.sobot.workorderlibrary.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs pageNo with a list of SobotOrderDealHisItemModel entries; the list is null until set and pageNo
 * reads 0.
 */
public class SobotTicketEventListModel implements Serializable {
    private int pageNo;
    private List<SobotOrderDealHisItemModel> dealHisList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<SobotOrderDealHisItemModel> getDealHisList() {
        return dealHisList;
    }

    public void setDealHisList(List<SobotOrderDealHisItemModel> dealHisList) {
        this.dealHisList = dealHisList;
    }

}
