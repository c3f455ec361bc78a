/*
 * Immutable value that pairs an amount type with an amount, a constant id and a percentage, any of
 * which may be null. Code outside the package can only create it through the nested builder,
 * because the constructor is package-private. The builder hands its four fields to that
 * constructor on build, and equals, hashCode and toString all read those same four fields.
 */
package tech.melritra.regulations.events;

import java.math.BigDecimal;

import tech.melritra.regulations.enums.AmountType;

public final class ComplexAmount {

  private final AmountType amountType;
  private final BigDecimal amount;
  private final Long constantId;
  private final Float percentage;

  /**
   * No argument is checked, so any mix of nulls is accepted.
   */
  ComplexAmount(final AmountType amountType, final BigDecimal amount, final Long constantId, final Float percentage) {
    this.amountType = amountType;
    this.amount = amount;
    this.constantId = constantId;
    this.percentage = percentage;
  }

  public static ComplexAmountBuilder builder() {
    return new ComplexAmountBuilder();
  }

  public AmountType getAmountType() {
    return this.amountType;
  }

  public BigDecimal getAmount() {
    return this.amount;
  }

  public Long getConstantId() {
    return this.constantId;
  }

  public Float getPercentage() {
    return this.percentage;
  }

  /**
   * Two instances are equal only when all four fields match, with null matching null; because the
   * class is final, the instanceof check keeps equality symmetric.
   */
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof ComplexAmount)) return false;
    final ComplexAmount other = (ComplexAmount) o;
    Object this$constantId = this.getConstantId(), other$constantId = other.getConstantId();
    if (this$constantId == null ? other$constantId != null : !this$constantId.equals(other$constantId)) return false;
    Object this$percentage = this.getPercentage(), other$percentage = other.getPercentage();
    // Float.equals treats NaN as equal to NaN but 0.0f as different from -0.0f.
    if (this$percentage == null ? other$percentage != null : !this$percentage.equals(other$percentage)) return false;
    Object this$amountType = this.getAmountType(), other$amountType = other.getAmountType();
    if (this$amountType == null ? other$amountType != null : !this$amountType.equals(other$amountType)) return false;
    Object this$amount = this.getAmount(), other$amount = other.getAmount();
    // BigDecimal.equals compares scale as well as value, so amounts of 1.0 and 1.00 make two
    // instances unequal.
    if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
    return true;
  }

  public int hashCode() {
    // Each field is folded in as result*59 plus its hash, with 43 standing in for null; with all
    // four fields null the steps give 102, 6061, 357642 and then 21100921.
    final int PRIME = 59;
    int result = 1;
    Object $constantId = this.getConstantId();
    result = result * PRIME + ($constantId == null ? 43 : $constantId.hashCode());
    Object $percentage = this.getPercentage();
    result = result * PRIME + ($percentage == null ? 43 : $percentage.hashCode());
    Object $amountType = this.getAmountType();
    result = result * PRIME + ($amountType == null ? 43 : $amountType.hashCode());
    Object $amount = this.getAmount();
    result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
    return result;
  }

  public String toString() {
    return "ComplexAmount(amountType=" + this.getAmountType() + ", amount=" + this.getAmount() + ", constantId=" + this.getConstantId() + ", percentage=" + this.getPercentage() + ")";
  }

  public static class ComplexAmountBuilder {
    private AmountType amountType;
    private BigDecimal amount;
    private Long constantId;
    private Float percentage;

    ComplexAmountBuilder() {
    }

    public ComplexAmountBuilder amountType(final AmountType amountType) {
      this.amountType = amountType;
      return this;
    }

    public ComplexAmountBuilder amount(final BigDecimal amount) {
      this.amount = amount;
      return this;
    }

    public ComplexAmountBuilder constantId(final Long constantId) {
      this.constantId = constantId;
      return this;
    }

    public ComplexAmountBuilder percentage(final Float percentage) {
      this.percentage = percentage;
      return this;
    }

    /**
     * Fields left unset are passed on as null, and setter calls made after build do not alter
     * instances already built.
     */
    public ComplexAmount build() {
      return new ComplexAmount(this.amountType, this.amount, this.constantId, this.percentage);
    }

    public String toString() {
      return "ComplexAmount.ComplexAmountBuilder(amountType=" + this.amountType + ", amount=" + this.amount + ", constantId=" + this.constantId + ", percentage=" + this.percentage + ")";
    }
  }
}
