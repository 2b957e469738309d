package com.zenmetix.tea.data;

/**
 * Wallet balance, kept as a decimal string.
 */
public class Balance {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
