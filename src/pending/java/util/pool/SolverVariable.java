/*
 * Holds one solver variable's state: its computed value, pivot index, nine-float strength and temp
 * vectors, and the ArrayRow equations that refer to it. The add and remove methods keep that list
 * compact and free of repeats, while resolve and updateClientEquations push a final value or a row
 * into each listed equation and then empty the list.
 */
package util.pool;

import app.MiscUtils;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;

import java.util.Arrays;

public class SolverVariable implements Comparable {
    public static int nextUniqueId = 1;
    public int index;
    public int definitionId;
    public int type;
    public float computedValue;
    public int pivotIndex;
    public boolean inGoal;
    public float[] strengthVector;
    public ArrayRow[] clientEquations;
    public int clientEquationsCount;
    public int tempClientEquationsCount;
    public float[] tempVector;
    public boolean restricted;

    public SolverVariable(final int index) {
        // definitionId and pivotIndex start at -1, the same values that reset restores.
        this.definitionId = -1;
        this.pivotIndex = -1;
        this.type = 0;
        this.inGoal = false;
        this.strengthVector = new float[9];
        this.tempVector = new float[9];
        this.clientEquations = new ArrayRow[16];
        this.clientEquationsCount = 0;
        this.tempClientEquationsCount = 0;
        this.index = index;
    }

    @Override
    public int compareTo(final Object o) {
        // Orders by ascending definitionId; a variable with id 3 sorts before one with id 7
        // because 3 - 7 is negative.
        return this.definitionId - ((SolverVariable) o).definitionId;
    }

    public final void addClientEquation(final ArrayRow arrayRow) {
        // Matching is by reference, so adding the same row again does nothing.
        for (int i = 0; i < this.clientEquationsCount; i++) {
            if (this.clientEquations[i] == arrayRow) {
                return;
            }
        }
        if (this.clientEquationsCount >= this.clientEquations.length) {
            // Capacity doubles when the array is full (16, then 32, then 64), so appends stay
            // amortized constant time.
            this.clientEquations = Arrays.copyOf(this.clientEquations, this.clientEquations.length * 2);
        }
        this.clientEquations[this.clientEquationsCount] = arrayRow;
        this.clientEquationsCount++;
    }

    public final void removeClientEquation(final ArrayRow arrayRow) {
        int count = this.clientEquationsCount;
        for (int i = 0; i < count; i++) {
            if (this.clientEquations[i] == arrayRow) {
                // Shift the remaining equations down over the removed one.
                for (int j = i; j < count - 1; j++) {
                    this.clientEquations[j] = this.clientEquations[j + 1];
                }
                // Only the first match is removed, and the old last slot keeps its reference
                // beyond the new count.
                this.clientEquationsCount--;
                return;
            }
        }
    }

    public void reset() {
        this.index = 5;
        this.type = 0;
        this.definitionId = -1;
        this.pivotIndex = -1;
        this.computedValue = 0.0F;
        this.inGoal = false;
        int count = this.clientEquationsCount;
        for (int i = 0; i < count; i++) {
            this.clientEquations[i] = null;
        }
        this.clientEquationsCount = 0;
        this.tempClientEquationsCount = 0;
        this.restricted = false;
        // Only tempVector is zeroed; strengthVector keeps its values.
        Arrays.fill(this.tempVector, 0.0F);
    }

    public void resolve(final LinearSystem system, final float value) {
        this.computedValue = value;
        this.inGoal = true;
        int count = this.clientEquationsCount;
        this.pivotIndex = -1;
        for (int i = 0; i < count; i++) {
            // Each listed row is updated with this variable as final, then the count drops to zero
            // so those rows are not visited again.
            this.clientEquations[i].updateFromFinalVariable(system, this, false);
        }
        this.clientEquationsCount = 0;
    }

    public final void updateClientEquations(final LinearSystem system, final ArrayRow arrayRow) {
        int count = this.clientEquationsCount;
        for (int i = 0; i < count; i++) {
            // Each listed row is rewritten from arrayRow, then the list is emptied in the same way
            // as in resolve.
            this.clientEquations[i].updateFromRow(system, arrayRow, false);
        }
        this.clientEquationsCount = 0;
    }

    @Override
    public String toString() {
        return MiscUtils.stringBuilder("").append(this.definitionId).toString();
    }
}
