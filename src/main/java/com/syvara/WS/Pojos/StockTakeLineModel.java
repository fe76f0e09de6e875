/*
 * Records one counted line of a stock take: the stock take and material it belongs to and the
 * quantity. Each line is identified by both an int key and a UUID.
 */
package com.syvara.WS.Pojos;

import java.util.UUID;

public class StockTakeLineModel {

        private int StockTakeLinePK;
        private UUID StockTakeLineGUID;
        /**
         * Holds the parent stock take's int key. The parent StockTakeModel also lists its lines in
         * Materials, and nothing here keeps the two in step.
         */
        private int StockTakeFK;
        private int MaterialFK;
        /**
         * A double, so fractional amounts such as 12.5 are kept; nothing here rejects zero or
         * negative values.
         */
        private double Quantity;

        // Getters and setters
        public int getStockTakeLinePK() {
                return StockTakeLinePK;
        }

        public void setStockTakeLinePK(int StockTakeLinePK) {
                this.StockTakeLinePK = StockTakeLinePK;
        }

        public UUID getStockTakeLineGUID() {
                return StockTakeLineGUID;
        }

        public void setStockTakeLineGUID(UUID StockTakeLineGUID) {
                this.StockTakeLineGUID = StockTakeLineGUID;
        }

        public int getStockTakeFK() {
                return StockTakeFK;
        }

        public void setStockTakeFK(int StockTakeFK) {
                this.StockTakeFK = StockTakeFK;
        }

        public int getMaterialFK() {
                return MaterialFK;
        }

        public void setMaterialFK(int MaterialFK) {
                this.MaterialFK = MaterialFK;
        }

        public double getQuantity() {
                return Quantity;
        }

        public void setQuantity(double Quantity) {
                this.Quantity = Quantity;
        }

}
