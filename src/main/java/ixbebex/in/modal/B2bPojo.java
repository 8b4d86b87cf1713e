/*
 * Mirrors a nested record of the same shape as AmendmentPojo: an array of B2b entries, each with
 * Inv invoices that hold Itms items, each with an Itm_det of amounts and a rate. All scalars are
 * Strings. Inv here has no oinum or oidt, and its aspd and atyp have getters but no setters. Its
 * Itm_det adds csamt and iamt. Accessors store and return references without checks.
 */
package ixbebex.in.modal;

/**
 * Top-level holder; b2b is null until setB2b is called.
 */
public class B2bPojo {

    private B2b[] b2b;

    /**
     * Returns the stored array, not a copy.
     */
    public B2b[] getB2b ()
    {
        return b2b;
    }

    /**
     * Keeps the caller's array by reference; null is accepted.
     */
    public void setB2b (B2b[] b2b)
    {
        this.b2b = b2b;
    }

    /**
     * The array prints as its type and identity hash, so the nested entries are not shown.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [b2b = "+b2b+"]";
    }

    /**
     * Static nested, so it can be built on its own, unlike the inner Inv, Itms and Itm_det classes
     * below, which each need an enclosing instance.
     */
    public static class B2b
    {
        /**
         * Invoice array for this entry; stays null until set.
         */
        private Inv[] inv;

        /**
         * The five String fields of B2b carry the same names as in AmendmentPojo.B2ba and are
         * stored without validation.
         */
        private String cfs;

        private String ctin;

        private String fldtr1;

        private String cfs3b;

        private String flprdr1;

        public Inv[] getInv ()
        {
            return inv;
        }

        public void setInv (Inv[] inv)
        {
            this.inv = inv;
        }

        public String getCfs ()
        {
            return cfs;
        }

        public void setCfs (String cfs)
        {
            this.cfs = cfs;
        }

        public String getCtin ()
        {
            return ctin;
        }

        public void setCtin (String ctin)
        {
            this.ctin = ctin;
        }

        public String getFldtr1 ()
        {
            return fldtr1;
        }

        public void setFldtr1 (String fldtr1)
        {
            this.fldtr1 = fldtr1;
        }

        public String getCfs3b ()
        {
            return cfs3b;
        }

        public void setCfs3b (String cfs3b)
        {
            this.cfs3b = cfs3b;
        }

        public String getFlprdr1 ()
        {
            return flprdr1;
        }

        public void setFlprdr1 (String flprdr1)
        {
            this.flprdr1 = flprdr1;
        }

        /**
         * inv shows as an array reference; the Strings show their values, or "null" when unset.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [inv = "+inv+", cfs = "+cfs+", ctin = "+ctin+", fldtr1 = "+fldtr1+", cfs3b = "+cfs3b+", flprdr1 = "+flprdr1+"]";
        }
        /**
         * Inner class, so construct it with an enclosing B2b, e.g. b2b.new Inv().
         */
        public class Inv
        {
            private String val;

            private String samt;

            /**
             * The only array field of Inv; all its other fields are Strings.
             */
            private Itms[] itms;

            private String txval;

            /**
             * aspd and atyp get no setter in this class, so no method here assigns them and their
             * getters return null unless the field is written some other way.
             */
            private String aspd;

            private String atyp;

            private String camt;

            private String inum;

            private String iamt;

            private String csamt;

            private String inv_typ;

            private String pos;

            private String idt;

            private String rchrg;

            private String chksum;

            public String getSamt ()
            {
                return samt;
            }

            public void setSamt (String samt)
            {
                this.samt = samt;
            }

            public String getVal ()
            {
                return val;
            }

            public void setVal (String val)
            {
                this.val = val;
            }

            public Itms[] getItms ()
            {
                return itms;
            }

            public void setItms (Itms[] itms)
            {
                this.itms = itms;
            }

            public String getTxval ()
            {
                return txval;
            }

            public void setTxval (String txval)
            {
                this.txval = txval;
            }

            public String getCamt ()
            {
                return camt;
            }

            public String getAspd ()
            {
                return aspd;
            }

            public String getAtyp ()
            {
                return atyp;
            }

            public void setCamt (String camt)
            {
                this.camt = camt;
            }

            public String getInum ()
            {
                return inum;
            }

            public void setInum (String inum)
            {
                this.inum = inum;
            }

            public String getIamt ()
            {
                return iamt;
            }

            public void setIamt (String iamt)
            {
                this.iamt = iamt;
            }

            public String getCsamt ()
            {
                return csamt;
            }

            public void setCsamt (String csamt)
            {
                this.csamt = csamt;
            }

            public String getInv_typ ()
            {
                return inv_typ;
            }

            public void setInv_typ (String inv_typ)
            {
                this.inv_typ = inv_typ;
            }

            public String getPos ()
            {
                return pos;
            }

            public void setPos (String pos)
            {
                this.pos = pos;
            }

            /**
             * idt is returned as stored text; no date parsing happens in this class.
             */
            public String getIdt ()
            {
                return idt;
            }

            public void setIdt (String idt)
            {
                this.idt = idt;
            }

            public String getRchrg ()
            {
                return rchrg;
            }

            public void setRchrg (String rchrg)
            {
                this.rchrg = rchrg;
            }

            /**
             * chksum is kept and returned as given; nothing here computes or checks it.
             */
            public String getChksum ()
            {
                return chksum;
            }

            public void setChksum (String chksum)
            {
                this.chksum = chksum;
            }

            /**
             * Omits aspd and atyp, so those two values never appear in this text; itms prints as
             * an array reference.
             */
            @Override
            public String toString()
            {
                return "ClassPojo [samt = "+samt+", val = "+val+", itms = "+itms+", txval = "+txval+", camt = "+camt+", inum = "+inum+", iamt = "+iamt+", csamt = "+csamt+", inv_typ = "+inv_typ+", pos = "+pos+", idt = "+idt+", rchrg = "+rchrg+", chksum = "+chksum+"]";
            }

            /**
             * Inner class of Inv; create it with inv.new Itms().
             */
            public class Itms
            {
                /**
                 * Detail object for this item, null until set.
                 */
                private Itm_det itm_det;

                private String num;

                public String getNum ()
                {
                    return num;
                }

                public void setNum (String num)
                {
                    this.num = num;
                }

                /**
                 * Returns the stored detail object itself, or null if none was set.
                 */
                public Itm_det getItm_det ()
                {
                    return itm_det;
                }

                public void setItm_det (Itm_det itm_det)
                {
                    this.itm_det = itm_det;
                }

                /**
                 * itm_det prints through its own toString, or as "null" when unset.
                 */
                @Override
                public String toString()
                {
                    return "ClassPojo [num = "+num+", itm_det = "+itm_det+"]";
                }
                /**
                 * Inner class of Itms with six String fields, including csamt and iamt, which
                 * AmendmentPojo's Itm_det lacks.
                 */
                public class Itm_det
                {
                    private String csamt;

                    private String samt;

                    /**
                     * The rate is stored as text and must be parsed before any arithmetic.
                     */
                    private String rt;

                    private String txval;

                    private String camt;

                    private String iamt;

                    public String getCsamt ()
                    {
                        return csamt;
                    }

                    public void setCsamt (String csamt)
                    {
                        this.csamt = csamt;
                    }

                    public String getSamt ()
                    {
                        return samt;
                    }

                    public void setSamt (String samt)
                    {
                        this.samt = samt;
                    }

                    public String getRt ()
                    {
                        return rt;
                    }

                    public void setRt (String rt)
                    {
                        this.rt = rt;
                    }

                    public String getTxval ()
                    {
                        return txval;
                    }

                    public void setTxval (String txval)
                    {
                        this.txval = txval;
                    }

                    public String getCamt ()
                    {
                        return camt;
                    }

                    public void setCamt (String camt)
                    {
                        this.camt = camt;
                    }

                    /**
                     * iamt and csamt have full getter and setter pairs here, unlike aspd and atyp
                     * in Inv.
                     */
                    public String getIamt ()
                    {
                        return iamt;
                    }

                    public void setIamt (String iamt)
                    {
                        this.iamt = iamt;
                    }

                    /**
                     * Prints all six fields in declaration order; unset ones appear as "null".
                     */
                    @Override
                    public String toString()
                    {
                        return "ClassPojo [csamt = "+csamt+", samt = "+samt+", rt = "+rt+", txval = "+txval+", camt = "+camt+", iamt = "+iamt+"]";
                    }
                }

            }

        }

    }

}
