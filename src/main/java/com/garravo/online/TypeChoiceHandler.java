/*
 * Handles a pick from typeMenu: values 0 to 3 show the matching type_N image in typeView and set
 * currentCard to N*10+6, so currentCard / 10 gives the chosen type. lastCardType then copies
 * currentCard before updateTurnView.
 */
package com.garravo.online;

class TypeChoiceHandler implements CardChoiceListener {
    TypeChoiceHandler(OnlineMain main) {
        this.main = main;
    }

    final OnlineMain main;

    @Override
    public void onItemSelected(ActionMenu actionMenu, int position, int value) {
        this.main.typeMenu.getItem(position);
        this.main.refreshUi();
        if (value == 0) {
            int resId = this.main.getResources().getIdentifier("type_0", "drawable", this.main.getPackageName());
            this.main.typeView.setImageResource(resId);
            this.main.currentCard = 6;
        } else if (value == 1) {
            int resId2 = this.main.getResources().getIdentifier("type_1", "drawable", this.main.getPackageName());
            this.main.typeView.setImageResource(resId2);
            this.main.currentCard = 16;
        } else if (value == 2) {
            int resId3 = this.main.getResources().getIdentifier("type_2", "drawable", this.main.getPackageName());
            this.main.typeView.setImageResource(resId3);
            // Example: value 2 gives 26, and 26 / 10 = 2 matches type_2; PlayerCardChoiceA and B
            // test that ones digit 6 to record topCard instead.
            this.main.currentCard = 26;
        } else if (value == 3) {
            int resId4 = this.main.getResources().getIdentifier("type_3", "drawable", this.main.getPackageName());
            this.main.typeView.setImageResource(resId4);
            this.main.currentCard = 36;
        }
        // Any value outside 0 to 3 leaves currentCard and typeView unchanged, and lastCardType is
        // set to the existing card.
        this.main.lastCardType = this.main.currentCard;
        this.main.updateTurnView();
    }
}
