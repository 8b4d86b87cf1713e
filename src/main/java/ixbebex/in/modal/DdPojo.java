/*
 * Holds a tree of string fields: a DdPojo carries an array of Cdn, each Cdn an array of Nt, each
 * Nt an array of Itms, and each Itms one Itm_det. Every type is a plain holder with getter/setter
 * pairs and no validation, and all leaf values are Strings, so any parsing is left to callers.
 * Only Cdn is static; Nt, Itms and Itm_det are inner classes, so each instance must be created
 * through an instance of its enclosing type. Setters store what they are given by reference and
 * copy nothing.
 */
package ixbebex.in.modal;

public class DdPojo {
    /**
     * Null until setCdn is called; getCdn returns this same array, so changing its elements
     * changes this object.
     */
    private Cdn[] cdn;

    public Cdn[] getCdn ()
    {
        return cdn;
    }

    public void setCdn (Cdn[] cdn)
    {
        this.cdn = cdn;
    }

    /**
     * Concatenating an array yields its type and identity hash, so this text does not list the Cdn
     * entries.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [cdn = "+cdn+"]";
    }

    /**
     * Static, so a Cdn can be built with new Cdn() and needs no DdPojo; it groups Nt entries under
     * the string fields ctin, cfs, cfs3b, fldtr1 and flprdr1.
     */
    public  static class Cdn
    {
        private String cfs;

        /**
         * Each Nt is an inner instance tied to the Cdn that created it, but nothing here checks
         * that the Nt objects stored in this array were created by this Cdn.
         */
        private Nt[] nt;

        private String ctin;

        private String fldtr1;

        private String cfs3b;

        private String flprdr1;

        public String getCfs ()
        {
            return cfs;
        }

        public void setCfs (String cfs)
        {
            this.cfs = cfs;
        }

        public Nt[] getNt ()
        {
            return nt;
        }

        public void setNt (Nt[] nt)
        {
            this.nt = nt;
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
         * Every toString in this file uses the same "ClassPojo" label, so output from different
         * types can only be told apart by the fields it lists.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [cfs = "+cfs+", nt = "+nt+", ctin = "+ctin+", fldtr1 = "+fldtr1+", cfs3b = "+cfs3b+", flprdr1 = "+flprdr1+"]";
        }
       /**
        * Non-static inner class: creating one needs an existing Cdn, written as cdn.new Nt(), and
        * each Nt keeps a hidden reference to that Cdn.
        */
       public class Nt
        {
            private String camt;

            private String atyp;

            private String aspd;

            private String samt;

            /**
             * Item lines of this entry; null until setItms, and getItms returns the stored array
             * itself.
             */
            private Itms[] itms;

            private String val;

            private String txval;

            private String nt_num;

            private String inum;

            private String nt_dt;

            private String iamt;

            private String p_gst;

            private String csamt;

            private String ntty;

            private String idt;

            private String chksum;

            /**
             * All string fields of Nt start as null and are stored exactly as passed; no format or
             * range is checked.
             */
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

            public String getVal ()
            {
                return val;
            }

            public void setVal (String val)
            {
                this.val = val;
            }

            public String getTxval ()
            {
                return txval;
            }

            public void setTxval (String txval)
            {
                this.txval = txval;
            }

            public String getNt_num ()
            {
                return nt_num;
            }

            public String getAtyp ()
            {
                return atyp;
            }

            public String getAspd ()
            {
                return aspd;
            }

            public void setNt_num (String nt_num)
            {
                this.nt_num = nt_num;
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

            public String getNt_dt ()
            {
                return nt_dt;
            }

            public void setNt_dt (String nt_dt)
            {
                this.nt_dt = nt_dt;
            }

            public String getIamt ()
            {
                return iamt;
            }

            public void setIamt (String iamt)
            {
                this.iamt = iamt;
            }

            public String getP_gst ()
            {
                return p_gst;
            }

            public void setP_gst (String p_gst)
            {
                this.p_gst = p_gst;
            }

            public String getCsamt ()
            {
                return csamt;
            }

            public void setCsamt (String csamt)
            {
                this.csamt = csamt;
            }

            public String getNtty ()
            {
                return ntty;
            }

            public void setNtty (String ntty)
            {
                this.ntty = ntty;
            }

            public String getIdt ()
            {
                return idt;
            }

            public void setIdt (String idt)
            {
                this.idt = idt;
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
             * itms is printed as an array reference, while each string field prints its text or
             * "null".
             */
            @Override
            public String toString()
            {
                return "ClassPojo [samt = "+samt+", itms = "+itms+", val = "+val+", txval = "+txval+", nt_num = "+nt_num+", camt = "+camt+", inum = "+inum+", nt_dt = "+nt_dt+", iamt = "+iamt+", p_gst = "+p_gst+", csamt = "+csamt+", ntty = "+ntty+", idt = "+idt+", chksum = "+chksum+"]";
            }

            /**
             * Inner class of Nt, so building one needs an Nt instance, as nt.new Itms(); it pairs
             * a num string with one Itm_det.
             */
            public class Itms
            {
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

                public Itm_det getItm_det ()
                {
                    return itm_det;
                }

                public void setItm_det (Itm_det itm_det)
                {
                    this.itm_det = itm_det;
                }

                /**
                 * itm_det is concatenated through its own toString, so this prints the nested
                 * fields, or "null" when it is unset.
                 */
                @Override
                public String toString()
                {
                    return "ClassPojo [num = "+num+", itm_det = "+itm_det+"]";
                }
                /**
                 * Inner class of Itms, so a full chain is built in four steps: Cdn c = new Cdn();
                 * Nt n = c.new Nt(); Itms it = n.new Itms(); Itm_det d = it.new Itm_det(); then
                 * it.setItm_det(d) links them.
                 */
                public   class Itm_det
                {
                    /**
                     * This holder has only camt, csamt, samt, rt and txval, with no iamt, unlike
                     * the Itm_det in GstInvoiceModal.
                     */
                    private String camt;

                    private String csamt;

                    private String samt;

                    private String rt;

                    private String txval;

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

                    @Override
                    public String toString()
                    {
                        return "ClassPojo [csamt = "+csamt+", samt = "+samt+", rt = "+rt+", txval = "+txval+", camt = "+camt+"]";
                    }
                }
            }
        }
    }

}
