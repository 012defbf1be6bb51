/*
 * Pairs a stage id with a module id, both set by the only constructor and changeable later through
 * setters, with no check on either value.
 */
package com.mivovia.top.framework.client.bean;

public class ChooseCenterBean {

    private int stageId;
    private int moduleId;

    public ChooseCenterBean(int stageId, int moduleId) {
        this.stageId = stageId;
        this.moduleId = moduleId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
