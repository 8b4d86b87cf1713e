/*
 * Mirrors a nested record: an array of B2ba entries, each with an array of Inv invoices, each
 * holding an array of Itms items whose Itm_det carries amounts and a rate. Every scalar, amounts
 * included, is kept as a String, so callers must parse before doing arithmetic. Accessors get and
 * set fields with no checks. Each toString concatenates fields into a "ClassPojo [...]" line.
 */
package ixbebex.in.modal;

/**
 * Top-level holder; b2ba stays null until set, and nothing here initialises it.
 */
public class AmendmentPojo {
    private B2ba[] b2ba;
    /**
     * Returns the stored array itself, so changes to its elements show through this object.
     */
    public B2ba[] getB2ba ()
    {
        return b2ba;
    }

    /**
     * Stores the caller's array by reference; null is accepted.
     */
    public void setB2ba (B2ba[] b2ba)
    {
        this.b2ba = b2ba;
    }

    /**
     * Concatenating an array prints its type and identity hash, not its elements, so the nested
     * entries are not shown.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [b2ba = "+b2ba+"]";
    }
    /**
     * Static, so it can be constructed without an AmendmentPojo; the Inv, Itms and Itm_det classes
     * nested inside it are not static.
     */
    public static class B2ba
    {
        /**
         * Invoices under this entry; null until set.
         */
        private Inv[] inv;

        /**
         * cfs, ctin, fldtr1, cfs3b and flprdr1 are plain Strings with matching getter and setter
         * pairs, and no parsing or validation.
         */
        private String cfs;

        private String ctin;

        private String fldtr1;

        private String cfs3b;

        private String flprdr1;

        /**
         * Returns the array held by this entry, not a copy.
         */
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
         * inv prints as an array reference; the String fields print their values, or "null" when
         * unset.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [inv = "+inv+", cfs = "+cfs+", ctin = "+ctin+", fldtr1 = "+fldtr1+", cfs3b = "+cfs3b+", flprdr1 = "+flprdr1+"]";
        }
        /**
         * Inner (non-static) class, so creating one with new needs an enclosing B2ba instance,
         * e.g. b2ba.new Inv().
         */
        public class Inv
        {
            private String val;

            private String samt;

            /**
             * oinum here, and oidt below, have no counterpart in B2bPojo's Inv.
             */
            private String oinum;

            /**
             * The only non-String field of Inv; every amount and date beside it is text.
             */
            private Itms[] itms;

            private String atyp;

            private String txval;

            private String aspd;

            private String camt;

            private String inum;

            private String iamt;

            private String csamt;

            /**
             * The field name keeps its underscore, and the accessors follow it as getInv_typ and
             * setInv_typ.
             */
            private String inv_typ;

            private String pos;

            private String idt;

            private String rchrg;

            private String oidt;

            private String chksum;

            public String getVal ()
            {
                return val;
            }

            public void setVal (String val)
            {
                this.val = val;
            }

            public String getSamt ()
            {
                return samt;
            }

            public void setSamt (String samt)
            {
                this.samt = samt;
            }

            public Itms[] getItms ()
            {
                return itms;
            }

            public void setItms (Itms[] itms)
            {
                this.itms = itms;
            }

            public String getOinum ()
            {
                return oinum;
            }

            public void setOinum (String oinum)
            {
                this.oinum = oinum;
            }

            public String getAtyp ()
            {
                return atyp;
            }

            public void setAtyp (String atyp)
            {
                this.atyp = atyp;
            }

            public String getTxval ()
            {
                return txval;
            }

            public void setTxval (String txval)
            {
                this.txval = txval;
            }

            public String getAspd ()
            {
                return aspd;
            }

            public void setAspd (String aspd)
            {
                this.aspd = aspd;
            }

            public String getCamt ()
            {
                return camt;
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
             * idt and oidt are returned as stored text; no date parsing happens in this class.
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

            public String getOidt ()
            {
                return oidt;
            }

            public void setOidt (String oidt)
            {
                this.oidt = oidt;
            }

            public String getChksum ()
            {
                return chksum;
            }

            public void setChksum (String chksum)
            {
                this.chksum = chksum;
            }

            /**
             * Prints the fields in a different order from their declaration, with itms shown as an
             * array reference.
             */
            @Override
            public String toString()
            {
                return "ClassPojo [val = "+val+", samt = "+samt+", itms = "+itms+", oinum = "+oinum+", atyp = "+atyp+", txval = "+txval+", aspd = "+aspd+", camt = "+camt+", inum = "+inum+", iamt = "+iamt+", csamt = "+csamt+", inv_typ = "+inv_typ+", pos = "+pos+", idt = "+idt+", rchrg = "+rchrg+", oidt = "+oidt+", chksum = "+chksum+"]";
            }

            /**
             * Inner class of Inv, so creating one needs an Inv instance, e.g. inv.new Itms().
             */
            public class Itms
            {
                /**
                 * Holds one item's detail, with num kept beside it as a String.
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
                 * Returns the detail object itself; it is null when none was set.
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
                 * itm_det prints through Itm_det's own toString, or as "null" when unset.
                 */
                @Override
                public String toString()
                {
                    return "ClassPojo [num = "+num+", itm_det = "+itm_det+"]";
                }
                /**
                 * Inner class of Itms that carries samt, rt, txval and camt, without the csamt and
                 * iamt that B2bPojo's Itm_det has.
                 */
                public class Itm_det
                {
                    private String samt;

                    /**
                     * rt is a String like the amounts, so a rate must be parsed before use.
                     */
                    private String rt;

                    private String txval;

                    private String camt;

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
                     * Lists all four fields in declaration order; unset ones print as "null".
                     */
                    @Override
                    public String toString()
                    {
                        return "ClassPojo [samt = "+samt+", rt = "+rt+", txval = "+txval+", camt = "+camt+"]";
                    }
                }

            }

        }

    }

}
