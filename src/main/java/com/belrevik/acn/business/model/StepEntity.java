/*
 * Holds one step's state: current step, total steps, an index, a name and a current flag, each
 * changeable through a setter. Both constructors set currentStep and totleStep; stepName stays
 * null and isCurrent false until their setters run. The fields are independent, and no method
 * derives one from another.
 */
package com.belrevik.acn.business.model;

public class StepEntity {

    private boolean isCurrent;

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    private String stepName;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    private int currentIndex;

    public StepEntity(int currentStep, int totleStep, int index) {
        this.currentStep = currentStep;
        this.totleStep = totleStep;
        currentIndex=index;
    }

    /**
     * currentIndex keeps its default of 0 when this constructor is used.
     */
    public StepEntity(int currentStep, int totleStep) {
        this.currentStep = currentStep;
        this.totleStep = totleStep;
    }

    private int currentStep;

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getTotleStep() {
        return totleStep;
    }

    public void setTotleStep(int totleStep) {
        this.totleStep = totleStep;
    }

    private int totleStep;

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }
}
